/*
 * Koin definition that creates a SocialViewModel on each call from the Contract in the first
 * injection parameter and a SocialRepository resolved from the scope.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.profile.social.SocialRepository
import com.britenix.b4work.newcode.presentation.profile.full.social.SocialViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SocialViewModelFactory : Function2<Scope, DefinitionParameters, SocialViewModel> {
    override fun invoke(scope: Scope, ui: DefinitionParameters): SocialViewModel {
        val contract: SocialViewModel.Contract = ui.component1()
        // This is resolved by its declared type, so the scope needs a SocialRepository binding.
        val repository: SocialRepository = scope.get()
        return SocialViewModel(contract, repository)
    }
}
