/*
 * Builds an AddChannelPresenter for Koin from the first definition parameter and the Store<RState>
 * resolved from the scope; CompanyModule registers this object as a factory definition.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.addcompany.AddChannelPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.rekotlin.Store

internal object AddChannelPresenterFactory : Function2<
        Scope,
        DefinitionParameters,
        AddChannelPresenter> {

  override fun invoke(
    factory: Scope, parameters: DefinitionParameters
  ): AddChannelPresenter = AddChannelPresenter(parameters.get(0), factory.get<Store<RState>>())
}
