/*
 * Koin definition for LanguageRepository; repositoryModule calls it from a single block, so it
 * runs on first request and the instance is reused.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.profile.language.LanguageApi
import com.britenix.b4work.data.profile.language.LanguageNetworkRepository
import com.britenix.b4work.domain.profile.language.LanguageRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LanguageRepositoryDefinition : Function2<Scope, DefinitionParameters, LanguageRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LanguageRepository {
        // Parameters are unused; LanguageApi must be declared in some loaded module for this
        // lookup.
        return LanguageNetworkRepository(
            api = scope.get<LanguageApi>(),
        )
    }
}
