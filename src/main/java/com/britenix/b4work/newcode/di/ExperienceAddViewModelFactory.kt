/*
 * Koin definition for ExperienceAddViewModel that takes the Contract from the first injection
 * parameter and, from the scope, an ExperienceRepository plus an ITaxonomyRepository, returning a
 * new view model on each call.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.profile.experience.ExperienceRepository
import com.britenix.b4work.domain.repository.ITaxonomyRepository
import com.britenix.b4work.newcode.presentation.profile.full.experience.add.ExperienceAddViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ExperienceAddViewModelFactory : Function2<Scope, DefinitionParameters, ExperienceAddViewModel> {
    override fun invoke(scope: Scope, ui: DefinitionParameters): ExperienceAddViewModel {
        val contract: ExperienceAddViewModel.Contract = ui.component1()
        val repository: ExperienceRepository = scope.get()
        // Both repositories are looked up by their declared types, and the argument order follows
        // the constructor.
        val taxonomyRepository: ITaxonomyRepository = scope.get()
        return ExperienceAddViewModel(contract, repository, taxonomyRepository)
    }
}
