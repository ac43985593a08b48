/*
 * Registers the company tab and add-channel presenters in a Koin module as factories, so each
 * lookup builds a new presenter. It passes the standalone factory objects as the definitions
 * instead of using inline lambdas.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.newcode.presentation.addcompany.AddChannelPresenter
import com.britenix.b4work.newcode.presentation.company.CompanyTabPresenter

import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CompanyModule : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    val definition : Function2<Scope, DefinitionParameters, CompanyTabPresenter> = CompanyTabPresenterFactory
    module.apply{
      factory<CompanyTabPresenter>(definition = definition)
    }
    val definition_1 : Function2<Scope, DefinitionParameters, AddChannelPresenter> = AddChannelPresenterFactory
    module.apply{
      factory<AddChannelPresenter>(definition = definition_1)
    }
  }
}
