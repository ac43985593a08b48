/*
 * Koin definition that builds a TaxonomyViewModel from the Contract given as the first parameter
 * and an ITaxonomyRepository from the scope, its only dependency.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.repository.ITaxonomyRepository
import com.britenix.b4work.newcode.presentation.profile.full.taxonomy.TaxonomyViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TaxonomyViewModelFactory : Function2<Scope, DefinitionParameters, TaxonomyViewModel> {
    override fun invoke(scope: Scope, ui: DefinitionParameters): TaxonomyViewModel {
        val contract: TaxonomyViewModel.Contract = ui.component1()
        // The education, experience and language add factories resolve this same repository type.
        val taxonomyRepository: ITaxonomyRepository = scope.get()
        return TaxonomyViewModel(contract, taxonomyRepository)
    }
}
