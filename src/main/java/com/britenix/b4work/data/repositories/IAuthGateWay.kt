/*
 * Declares the two token calls. Refresh yields an AccountDto directly, while the guest token
 * arrives as a TokenDto that AuthRepository maps.
 */
package com.britenix.b4work.data.repositories

import com.britenix.b4work.data.dto.GuestTokenParams
import com.britenix.b4work.data.dto.TokenDto
import com.britenix.b4work.domain.dto.AccountDto

import io.reactivex.Observable

interface IAuthGateWay {
    fun refreshToken(): Observable<AccountDto>
    fun getGuestToken(tokenParams: GuestTokenParams): Observable<TokenDto>
}
