/*
 * Fetches guest tokens and refreshes through an IAuthGateWay. It keeps the current AccountDto in
 * preferences under one fixed key. Subclasses reuse all of this by passing their own gateway up.
 */
package com.britenix.b4work.data.repositories

import com.britenix.b4work.data.db.PreferenceHelper
import com.britenix.b4work.data.dto.GuestTokenParams
import com.britenix.b4work.domain.dto.AccountDto
import com.britenix.b4work.domain.dto.AccountEntity
import com.britenix.b4work.domain.dto.Status
import com.britenix.b4work.domain.interactor.baseService.IAuthRepository

import io.reactivex.Completable
import io.reactivex.Observable

open class AuthRepository(
    private val gateWay: IAuthGateWay
) :
    IAuthRepository {

    private val prefKey = "PREF_KEY_ACCOUNT"

    /**
     * Uses the client_credentials grant and maps the reply to an AccountDto marked NOT_LOGGED.
     */
    override fun getToken(): Observable<AccountDto> {
        return gateWay.getGuestToken(
            GuestTokenParams(
                "client_credentials",
                "YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET"
            )
        )
            .map { AccountDto(it.token, it.expires.toLong(), Status.NOT_LOGGED) }

    }

    /**
     * The write runs when saveAccount is called, before the Completable exists, so it happens even
     * if nobody subscribes.
     */
    override fun saveAccount(dto: AccountDto): Completable {
        putAccountDto(dto)
        return Completable.complete()
    }

    /**
     * Overwrites the stored entry with the dto built here rather than deleting the key.
     */
    override fun removeAccount(): Completable {
        val dto = AccountDto("", 0)
        putAccountDto(dto)
        return Completable.complete()
    }

    override fun getAccount(dto: AccountDto): Observable<AccountDto> {
        // The read runs when getAccount is called, not on subscription, because Observable.just
        // only emits an already computed value.
        val account: AccountDto = PreferenceHelper.getGson(prefKey, dto)
        return Observable.just(account)
    }

    override fun refreshToken(): Observable<AccountDto> {
        return gateWay.refreshToken()
    }

    private fun putAccountDto(dto: AccountDto) {
        AccountEntity.fromDto(dto)
        PreferenceHelper.putGson(prefKey, dto)
    }
}
