/*
 * Koin definition that creates a ProfilePresenter from the Contract given as the first injection
 * parameter and one dependency resolved from the scope.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.newcode.presentation.profile.ProfilePresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfilePresenterFactory : Function2<Scope, DefinitionParameters, ProfilePresenter> {
    override fun invoke(factory: Scope, parameters: DefinitionParameters): ProfilePresenter {
        // Index 0 is the first injection parameter, the same slot that component1 reads in the
        // view model factories.
        val contract: ProfilePresenter.Contract = parameters.get(0)
        // The Store type is inferred from the presenter's constructor
        return ProfilePresenter(contract, factory.get())
    }
}
