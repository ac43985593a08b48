/*
 * Declares RxJava account operations (registration, login, password reset, validation requests,
 * logout and deletion) on top of the auth contract it extends.
 */
package com.britenix.b4work.domain.repository

import com.britenix.b4work.domain.dto.AccountDto
import com.britenix.b4work.domain.dto.AuthUserForm
import com.britenix.b4work.domain.interactor.baseService.IAuthRepository
import io.reactivex.Completable
import io.reactivex.Observable

interface IAccountRepository: IAuthRepository {
    /**
     * The return type is a nullable Completable, so callers must check for null before
     * subscribing; requestValidation has the same return type.
     */
    fun registerAccount(authForm: AuthUserForm): Completable?
    fun loginUser(userForm: AuthUserForm): Observable<AccountDto>
    fun resetPassword(email: String): Completable
    fun requestValidation(email: String): Completable?
    fun registerAndRequestValidation(account: AuthUserForm): Completable
    fun logout(): Completable
    fun deleteAccount(): Completable
}
