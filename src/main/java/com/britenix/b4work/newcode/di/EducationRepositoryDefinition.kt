/*
 * Koin definition for EducationRepository, called from a single block in repositoryModule, so it
 * runs on first request and its result is then shared.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.profile.education.EducationApi
import com.britenix.b4work.data.profile.education.EducationNetworkRepository
import com.britenix.b4work.domain.profile.education.EducationRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EducationRepositoryDefinition : Function2<Scope, DefinitionParameters, EducationRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EducationRepository {
        // Parameters go unused; EducationApi is resolved from the same scope and must be declared.
        return EducationNetworkRepository(
            api = scope.get<EducationApi>(),
        )
    }
}
