/*
 * Lifecycle observer: on its owner's ON_CREATE event it gives the view a callback that asks the
 * service to register the token. It does nothing until it is added to a lifecycle.
 */
package com.britenix.b4work.newcode.presentation.presenters

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.britenix.b4work.domain.interactor.INotificationService

class NotificationPresenter(
    private val view: INotificationView,
    private val service: INotificationService
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun start() {
        view.registerFirebaseToken { service.registerToken() }
    }
}
