/*
 * Creates a ConfirmPrivacyPolicyPresenter from the Contract passed at definition parameter index 0
 * and the Store<RState> looked up in the scope. Both must be available, or the definition cannot
 * produce a presenter.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.dialogs.privacypolicy.ConfirmPrivacyPolicyPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.rekotlin.Store

internal object ConfirmPrivacyPolicyPresenterFactory : Function2<
        Scope,
        DefinitionParameters,
        ConfirmPrivacyPolicyPresenter> {

  override fun invoke(
    factory: Scope, parameters: DefinitionParameters
  ): ConfirmPrivacyPolicyPresenter = ConfirmPrivacyPolicyPresenter(
    parameters.elementAt(0, ConfirmPrivacyPolicyPresenter.Contract::class),
    factory.get<Store<RState>>()
  )
}
