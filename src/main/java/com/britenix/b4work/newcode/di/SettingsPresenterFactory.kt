/*
 * Koin definition that builds a SettingsPresenter from the Contract passed as the first injection
 * parameter and one dependency taken from the scope.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.newcode.presentation.profile.settings.SettingsPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingsPresenterFactory : Function2<Scope, DefinitionParameters, SettingsPresenter> {
    override fun invoke(factory: Scope, parameters: DefinitionParameters): SettingsPresenter {
        // The Contract must sit at index 0 of the injection parameters.
        val contract: SettingsPresenter.Contract = parameters.get(0)
        // The Store type is inferred from the presenter's constructor
        return SettingsPresenter(contract, factory.get())
    }
}
