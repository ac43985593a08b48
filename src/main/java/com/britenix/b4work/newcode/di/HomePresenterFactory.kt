/*
 * Koin definition that constructs a HomePresenter from definition parameter 0, whose type is
 * inferred from the constructor, and the Store<RState> resolved in the calling scope.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.home.HomePresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.rekotlin.Store

internal object HomePresenterFactory : Function2<
        Scope,
        DefinitionParameters,
        HomePresenter> {

  override fun invoke(
    factory: Scope, parameters: DefinitionParameters
  ): HomePresenter = HomePresenter(parameters.get(0), factory.get<Store<RState>>())
}
