/*
 * Creates a ChannelsPresenter whenever Koin invokes this definition, taking its first constructor
 * argument from definition parameter index 0 and the Store<RState> from the resolving scope.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.appHome.channels.ChannelsPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.rekotlin.Store

internal object ChannelsPresenterFactory : Function2<
        Scope,
        DefinitionParameters,
        ChannelsPresenter> {

  override fun invoke(
    factory: Scope, parameters: DefinitionParameters
  ): ChannelsPresenter = ChannelsPresenter(parameters.get(0), factory.get<Store<RState>>())
}
