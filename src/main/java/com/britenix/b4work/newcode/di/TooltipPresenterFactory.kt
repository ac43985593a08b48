/*
 * Koin definition for TooltipPresenter that passes definition parameter 0 through as the first
 * constructor argument, with its type inferred by get, and resolves the Store<RState> from the
 * scope.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.appHome.tooltip.TooltipPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.rekotlin.Store

internal object TooltipPresenterFactory : Function2<
        Scope,
        DefinitionParameters,
        TooltipPresenter> {

  override fun invoke(
    factory: Scope, parameters: DefinitionParameters
  ): TooltipPresenter = TooltipPresenter(parameters.get(0), factory.get<Store<RState>>())
}
