/*
 * Koin factory function that builds an EducationApi through EducationApi.create(), so this
 * definition resolves nothing else from the scope.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.profile.education.EducationApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EducationApiFactory: (Scope, DefinitionParameters) -> EducationApi {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EducationApi {
        return EducationApi.create()
    }
}
