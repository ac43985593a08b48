/*
 * Koin definition for PreviewRepository, called from a single block in repositoryModule, so the
 * network implementation is built on first request and reused.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.profile.preview.PreviewApi
import com.britenix.b4work.data.profile.preview.PreviewNetworkRepository
import com.britenix.b4work.domain.profile.preview.PreviewRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PreviewRepositoryDefinition : Function2<Scope, DefinitionParameters, PreviewRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PreviewRepository {
        // Parameters are unused; PreviewApi must be declared in a loaded module.
        return PreviewNetworkRepository(
            api = scope.get<PreviewApi>(),
        )
    }
}
