/*
 * Stores a push token in the notification repository and later registers it remotely. Registration
 * goes through execute, so a pending token refresh runs first.
 */
package com.britenix.b4work.domain.interactor

import com.britenix.b4work.domain.interactor.baseService.AuthService
import com.britenix.b4work.domain.repository.INotificationRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NotificationService(val repository: INotificationRepository) : AuthService(repository), INotificationService {

    override fun saveToken(token: String) {
        repository.savedToken(token)
    }

    override fun registerToken() {
        // The registration result is ignored: both callbacks are empty and the subscription is not
        // tied to disposeBag.
        execute {
            repository
                .registerToken()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        }
    }

}
