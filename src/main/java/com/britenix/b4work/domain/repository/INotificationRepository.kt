/*
 * Auth-aware contract to register a token as a Completable and to store a token string
 * synchronously.
 */
package com.britenix.b4work.domain.repository

import com.britenix.b4work.domain.interactor.baseService.IAuthRepository
import io.reactivex.Completable

interface INotificationRepository: IAuthRepository {
    fun registerToken(): Completable
    fun savedToken(token: String)
}
