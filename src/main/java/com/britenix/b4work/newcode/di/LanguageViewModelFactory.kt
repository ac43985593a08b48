/*
 * Koin definition that returns a new LanguageViewModel built from the Contract passed as the first
 * parameter and a LanguageRepository from the scope.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.profile.language.LanguageRepository
import com.britenix.b4work.newcode.presentation.profile.full.language.LanguageViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LanguageViewModelFactory : Function2<Scope, DefinitionParameters, LanguageViewModel> {
    override fun invoke(scope: Scope, ui: DefinitionParameters): LanguageViewModel {
        val contract: LanguageViewModel.Contract = ui.component1()
        // Unlike the language add screen, this one needs no taxonomy repository.
        val repository: LanguageRepository = scope.get()
        return LanguageViewModel(contract, repository)
    }
}
