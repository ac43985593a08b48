/*
 * Builds a HomeActivityPresenter from two caller-supplied definition parameters, a Contract at
 * index 0 and a CoroutineScope at index 1, plus the Store<RState> from the Koin scope.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.appHome.HomeActivityPresenter

import kotlinx.coroutines.CoroutineScope

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.rekotlin.Store

internal object HomeActivityPresenterFactory : Function2<
        Scope,
        DefinitionParameters,
        HomeActivityPresenter> {

  override fun invoke(
    factory: Scope, parameters: DefinitionParameters
  ): HomeActivityPresenter {
    // Both parameters are read before the store is resolved.
    val contract: HomeActivityPresenter.Contract = parameters.elementAt(0, HomeActivityPresenter.Contract::class)
    // The caller's CoroutineScope is passed last to the constructor, after the store, even though
    // it is parameter index 1.
    val scope: CoroutineScope = parameters.elementAt(1, CoroutineScope::class)
    return HomeActivityPresenter(
      contract,
      factory.get<Store<RState>>(),
      scope
    )
  }
}
