/*
 * Koin definition that repositoryModule uses for its ExperienceRepository single, so the network
 * implementation is built on first request and then shared by every caller.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.profile.experience.ExperienceApi
import com.britenix.b4work.data.profile.experience.ExperienceNetworkRepository
import com.britenix.b4work.domain.profile.experience.ExperienceRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ExperienceRepositoryDefinition : Function2<Scope, DefinitionParameters, ExperienceRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ExperienceRepository {
        // Definition parameters are ignored; ExperienceApi has to be declared in a loaded module.
        return ExperienceNetworkRepository(
            api = scope.get<ExperienceApi>(),
        )
    }
}
