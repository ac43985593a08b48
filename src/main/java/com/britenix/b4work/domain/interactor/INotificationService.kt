/*
 * Notification token contract with saveToken and registerToken. createService returns a
 * NotificationService over the given repository.
 */
package com.britenix.b4work.domain.interactor

import com.britenix.b4work.domain.repository.INotificationRepository

interface INotificationService {
    fun saveToken(token: String)
    fun registerToken()

    companion object {
        fun createService(repository: INotificationRepository): INotificationService = NotificationService(repository)
    }
}
