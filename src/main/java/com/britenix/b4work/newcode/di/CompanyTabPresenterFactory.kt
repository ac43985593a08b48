/*
 * Supplies the Koin definition for CompanyTabPresenter. Index 0 of the definition parameters
 * becomes its first argument, with the type inferred, and the Store<RState> comes from the scope;
 * CompanyModule uses this object.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.company.CompanyTabPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.rekotlin.Store

internal object CompanyTabPresenterFactory : Function2<
        Scope,
        DefinitionParameters,
        CompanyTabPresenter> {

  override fun invoke(
    factory: Scope, parameters: DefinitionParameters
  ): CompanyTabPresenter = CompanyTabPresenter(parameters.get(0), factory.get<Store<RState>>())
}
