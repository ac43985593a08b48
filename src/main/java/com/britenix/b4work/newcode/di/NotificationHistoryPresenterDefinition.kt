/*
 * Creates NotificationHistoryPresenter instances for Koin, pairing a caller-supplied contract with
 * the redux Store resolved from the scope.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.newcode.presentation.profile.notifications.NotificationHistoryPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import com.britenix.b4work.domain.redux.state.RState
import org.rekotlin.Store

/**
 * Notification History Presenter Definition
 *
 * Factory for Notification History presenters.
 */

internal object NotificationHistoryPresenterDefinition : Function2<Scope, DefinitionParameters, NotificationHistoryPresenter> {
    /**
     * The Store is looked up by its raw class with no qualifier or parameters and then cast to
     * Store<RState>. Because generic arguments are erased, the cast checks only that the object is
     * a Store, not its state type.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): NotificationHistoryPresenter =
        NotificationHistoryPresenter(
            params.elementAt<NotificationHistoryPresenter.Contract>(0, NotificationHistoryPresenter.Contract::class),
            scope.get(Store::class, null, null) as Store<RState>
        )
}
