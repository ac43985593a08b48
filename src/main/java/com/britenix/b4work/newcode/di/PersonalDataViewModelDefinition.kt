/*
 * Builds a PersonalDataViewModel for Koin from three inputs: the contract passed as the first
 * definition parameter, plus a PersonalDataRepository and an ITaxonomyRepository, both resolved
 * from the scope.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.profile.personal_data.PersonalDataRepository
import com.britenix.b4work.domain.repository.ITaxonomyRepository
import com.britenix.b4work.newcode.presentation.profile.full.personal_data.PersonalDataViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Personal Data View Model Definition
 */
internal object PersonalDataViewModelDefinition : Function2<Scope, DefinitionParameters, PersonalDataViewModel> {
    /**
     * Arguments are passed by position, so the constructor must take them in this order: contract,
     * personal data repository, taxonomy repository.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): PersonalDataViewModel =
        PersonalDataViewModel(
            params.elementAt<PersonalDataViewModel.Contract>(0, PersonalDataViewModel.Contract::class),
            scope.get<PersonalDataRepository>(),
            scope.get<ITaxonomyRepository>()
        )
}
