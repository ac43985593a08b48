/*
 * Koin definition that creates a LanguageAddViewModel from the first injection parameter, used as
 * its Contract, together with a LanguageRepository and an ITaxonomyRepository resolved from the
 * scope.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.profile.language.LanguageRepository
import com.britenix.b4work.domain.repository.ITaxonomyRepository
import com.britenix.b4work.newcode.presentation.profile.full.language.add.LanguageAddViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LanguageAddViewModelFactory : Function2<Scope, DefinitionParameters, LanguageAddViewModel> {
    override fun invoke(scope: Scope, ui: DefinitionParameters): LanguageAddViewModel {
        val contract: LanguageAddViewModel.Contract = ui.component1()
        val repository: LanguageRepository = scope.get()
        // This is the same repository type that the taxonomy view model factory resolves.
        val taxonomyRepository: ITaxonomyRepository = scope.get()
        return LanguageAddViewModel(contract, repository, taxonomyRepository)
    }
}
