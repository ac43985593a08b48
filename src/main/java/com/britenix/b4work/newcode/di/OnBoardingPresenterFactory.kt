/*
 * Produces an OnBoardingPresenter for Koin. It reads its Contract from definition parameter index
 * 0 by explicit class and resolves the Store<RState> from the scope.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.dialogs.OnBoardingPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.rekotlin.Store

internal object OnBoardingPresenterFactory : Function2<
        Scope,
        DefinitionParameters,
        OnBoardingPresenter> {

  override fun invoke(
    factory: Scope, parameters: DefinitionParameters
  ): OnBoardingPresenter = OnBoardingPresenter(
    parameters.elementAt(0, OnBoardingPresenter.Contract::class),
    factory.get<Store<RState>>()
  )
}
