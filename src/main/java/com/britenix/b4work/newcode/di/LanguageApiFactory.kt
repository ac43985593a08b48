/*
 * Koin factory function that builds a LanguageApi through LanguageApi.create(), so this definition
 * resolves nothing else from the scope.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.profile.language.LanguageApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LanguageApiFactory: (Scope, DefinitionParameters) -> LanguageApi {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LanguageApi {
        return LanguageApi.create()
    }
}
