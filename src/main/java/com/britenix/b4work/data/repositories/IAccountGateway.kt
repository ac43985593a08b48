/*
 * Declares the network calls behind account handling, on top of the token calls from IAuthGateWay.
 * Its factory builds an AccountRepository over the shared network gateway.
 */
package com.britenix.b4work.data.repositories

import com.britenix.b4work.data.network.INetworkGateWay
import com.britenix.b4work.data.dto.TokenDto
import com.britenix.b4work.domain.dto.AuthUserForm
import com.britenix.b4work.domain.repository.IAccountRepository

import io.reactivex.Completable
import io.reactivex.Observable

interface IAccountGateway : IAuthGateWay {
    fun loginAccount(userForm: AuthUserForm): Observable<TokenDto>
    fun registerAccount(authForm: AuthUserForm): Completable
    fun resetPassword(email: String): Completable
    fun requestValidation(email: String): Completable
    fun registerAndRequestValidation(account: AuthUserForm): Completable
    fun logout(): Completable
    fun deleteAccount(): Completable


    companion object Factory {
        /**
         * The cast throws ClassCastException unless the object from INetworkGateWay.create also
         * implements IAccountGateway.
         */
        fun create(): IAccountRepository =
           AccountRepository(INetworkGateWay.create()  as IAccountGateway)
    }
}
