/*
 * Exposes account operations (login, registration, validation, password reset, logout, deletion)
 * by forwarding each call to an IAccountGateway. AuthRepository gets the same gateway and supplies
 * the token and stored-account handling. Only login reshapes data: the gateway's token reply
 * becomes an AccountDto marked LOGGED.
 */
package com.britenix.b4work.data.repositories

import com.britenix.b4work.domain.dto.AccountDto
import com.britenix.b4work.domain.dto.AuthUserForm
import com.britenix.b4work.domain.dto.Status
import com.britenix.b4work.domain.repository.IAccountRepository

import io.reactivex.Completable
import io.reactivex.Observable

internal class AccountRepository(private val gateWay: IAccountGateway) : AuthRepository(gateWay),
    IAccountRepository {

    override fun resetPassword(email: String): Completable {
        return gateWay.resetPassword(email)
    }

    override fun requestValidation(email: String): Completable {
        return gateWay.requestValidation(email)
    }

    override fun registerAndRequestValidation(account: AuthUserForm): Completable {
        return gateWay.registerAndRequestValidation(account)
    }

    override fun registerAccount(authForm: AuthUserForm): Completable {
        return gateWay.registerAccount(authForm)
    }

    override fun loginUser(userForm: AuthUserForm) : Observable<AccountDto> {
        // The reply's expires value is converted with toLong, and the status is always LOGGED.
        // Nothing is persisted here; storing the result is left to the caller through saveAccount.
        return gateWay.loginAccount(userForm).map { AccountDto(it.token, it.expires.toLong(), Status.LOGGED) }
    }

    override fun logout(): Completable {
        return gateWay.logout()
    }

    override fun deleteAccount() : Completable {
        return gateWay.deleteAccount()
    }

}
