/*
 * Declares the account and token operations that AuthService chains: reading the account, and
 * refreshing or getting a token, each yielding an AccountDto, plus saving or removing the account.
 */
package com.britenix.b4work.domain.interactor.baseService

import com.britenix.b4work.domain.dto.AccountDto
import io.reactivex.Completable
import io.reactivex.Observable

interface IAuthRepository {
    fun getAccount(accountDto: AccountDto): Observable<AccountDto>

    fun refreshToken(): Observable<AccountDto>

    fun getToken(): Observable<AccountDto>

    fun saveAccount(accountDto: AccountDto): Completable

    fun removeAccount(): Completable
}
