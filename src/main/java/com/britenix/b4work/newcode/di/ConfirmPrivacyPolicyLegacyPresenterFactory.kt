/*
 * Builds the legacy privacy-policy confirmation presenter for Koin.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.dialogs.ConfirmPrivacyPolicyLegacyPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.rekotlin.Store

internal object ConfirmPrivacyPolicyLegacyPresenterFactory : Function2<
        Scope,
        DefinitionParameters,
        ConfirmPrivacyPolicyLegacyPresenter> {

  /**
   * elementAt names the Contract class explicitly instead of relying on inference, so the caller
   * must put the presenter's Contract at parameter index 0; the store comes from the scope.
   */
  override fun invoke(
    factory: Scope, parameters: DefinitionParameters
  ): ConfirmPrivacyPolicyLegacyPresenter = ConfirmPrivacyPolicyLegacyPresenter(
    parameters.elementAt(0, ConfirmPrivacyPolicyLegacyPresenter.Contract::class),
    factory.get<Store<RState>>()
  )
}
