/*
 * Koin definition that builds an EducationViewModel from the Contract given as the first parameter
 * and an EducationRepository resolved from the scope.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.profile.education.EducationRepository
import com.britenix.b4work.newcode.presentation.profile.full.education.EducationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EducationViewModelFactory : Function2<Scope, DefinitionParameters, EducationViewModel> {
    override fun invoke(scope: Scope, ui: DefinitionParameters): EducationViewModel {
        // The caller must pass the Contract as the first injection parameter.
        val contract: EducationViewModel.Contract = ui.component1()
        val repository: EducationRepository = scope.get()
        return EducationViewModel(contract, repository)
    }
}
