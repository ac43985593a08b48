/*
 * Koin definition that creates a new AboutMeViewModel on each call, pairing the caller-supplied
 * Contract with an AboutMeRepository resolved from the scope.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.profile.about_me.AboutMeRepository
import com.britenix.b4work.newcode.presentation.profile.full.about_me.AboutMeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AboutMeViewModelFactory : Function2<Scope, DefinitionParameters, AboutMeViewModel> {
    override fun invoke(scope: Scope, ui: DefinitionParameters): AboutMeViewModel {
        // The Contract must be the first injection parameter, and its type is taken from this
        // declaration.
        val contract: AboutMeViewModel.Contract = ui.component1()
        val repository: AboutMeRepository = scope.get()
        return AboutMeViewModel(contract, repository)
    }
}
