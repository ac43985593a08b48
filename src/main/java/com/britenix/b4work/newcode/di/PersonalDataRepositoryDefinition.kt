/*
 * Koin definition supplying the PersonalDataRepository single of repositoryModule; it runs once,
 * on first request, and wraps the network implementation.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.profile.personal_data.PersonalDataApi
import com.britenix.b4work.data.profile.personal_data.PersonalDataNetworkRepository
import com.britenix.b4work.domain.profile.personal_data.PersonalDataRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PersonalDataRepositoryDefinition : Function2<Scope, DefinitionParameters, PersonalDataRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PersonalDataRepository {
        // Parameters are ignored; PersonalDataApi is looked up in the scope and must be declared
        // in a loaded module.
        return PersonalDataNetworkRepository(
            api = scope.get<PersonalDataApi>(),
        )
    }
}
