/*
 * Adds five login-flow presenter definitions to the Koin module it is given. Each one is built
 * from the caller's first definition parameter plus the Store<RState> resolved from the scope.
 * Each lambda is typed as a Scope-and-parameters-to-presenter function so it can be passed
 * directly as the definition argument. Because they are registered with factory, every lookup
 * builds a fresh presenter rather than reusing an earlier one.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.login.checkEmail.CheckEmailPresenter
import com.britenix.b4work.newcode.presentation.login.login.LoginPresenter
import com.britenix.b4work.newcode.presentation.login.recovery.RecoveryPasswordPresenter
import com.britenix.b4work.newcode.presentation.login.signup.SignupPresenter
import com.britenix.b4work.newcode.presentation.login.validation.ValidationPresenter

import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.rekotlin.Store

// Registers the login flow presenters as factories.
internal object AuthModule : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    // params.get(0) takes its type from the presenter's first constructor parameter, so the caller
    // must pass a value of that type at index 0. The same rule holds for the four definitions
    // below.
    val definition : Function2<Scope, DefinitionParameters, CheckEmailPresenter> = {
            factory,
            params,
      -> CheckEmailPresenter(params.get(0), factory.get<Store<RState>>()) }
    // apply makes the given module the receiver, so factory registers the definition on that
    // module rather than on a new one.
    module.apply{
      factory<CheckEmailPresenter>(definition = definition)
    }
    val definition_1 : Function2<Scope, DefinitionParameters, SignupPresenter> = {
            factory,
            params,
      -> SignupPresenter(params.get(0), factory.get<Store<RState>>()) }
    module.apply{
      factory<SignupPresenter>(definition = definition_1)
    }
    val definition_2 : Function2<Scope, DefinitionParameters, LoginPresenter> = {
            factory,
            params,
      -> LoginPresenter(params.get(0), factory.get<Store<RState>>()) }
    module.apply{
      factory<LoginPresenter>(definition = definition_2)
    }
    val definition_3 : Function2<Scope, DefinitionParameters, ValidationPresenter> = {
            factory,
            params,
      -> ValidationPresenter(params.get(0), factory.get<Store<RState>>()) }
    module.apply{
      factory<ValidationPresenter>(definition = definition_3)
    }
    val definition_4 : Function2<Scope, DefinitionParameters, RecoveryPasswordPresenter> = {
            factory,
            params,
      -> RecoveryPasswordPresenter(params.get(0), factory.get<Store<RState>>()) }
    module.apply{
      factory<RecoveryPasswordPresenter>(definition = definition_4)
    }
  }
}
