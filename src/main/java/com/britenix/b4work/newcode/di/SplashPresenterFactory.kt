/*
 * Builds a SplashPresenter from Koin's resolving scope and injection parameters: the contract
 * comes from the first parameter, and the Store of RState is looked up in the container by its
 * generic type.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.splash.SplashPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.rekotlin.Store

internal object SplashPresenterFactory : Function2<Scope, DefinitionParameters, SplashPresenter> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): SplashPresenter {
        val contract = definitionParameters.get<SplashPresenter.Contract>(0)
        return SplashPresenter(contract, scope.get<Store<RState>>())
    }
}
