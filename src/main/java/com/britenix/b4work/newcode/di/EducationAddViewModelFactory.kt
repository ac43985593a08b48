/*
 * Koin definition for EducationAddViewModel that reads the Contract from the first injection
 * parameter and resolves two dependencies from the scope, an EducationRepository and an
 * ITaxonomyRepository, before building a new view model.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.profile.education.EducationRepository
import com.britenix.b4work.domain.repository.ITaxonomyRepository
import com.britenix.b4work.newcode.presentation.profile.full.education.add.EducationAddViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EducationAddViewModelFactory : Function2<Scope, DefinitionParameters, EducationAddViewModel> {
    override fun invoke(scope: Scope, ui: DefinitionParameters): EducationAddViewModel {
        val contract: EducationAddViewModel.Contract = ui.component1()
        val repository: EducationRepository = scope.get()
        // This is resolved by its declared type, so the scope must also bind ITaxonomyRepository.
        val taxonomyRepository: ITaxonomyRepository = scope.get()
        return EducationAddViewModel(contract, repository, taxonomyRepository)
    }
}
