/*
 * Forwards Firebase token saving and registration to INetworkGateWay. Passing that gateway to
 * AuthRepository requires INetworkGateWay to be an IAuthGateWay.
 */
package com.britenix.b4work.data.repositories

import com.britenix.b4work.data.network.INetworkGateWay
import com.britenix.b4work.domain.repository.INotificationRepository

import io.reactivex.Completable

internal class NotificationRepository(private val gateWay: INetworkGateWay) : AuthRepository(gateWay), INotificationRepository{

    override fun savedToken(token: String) {
        gateWay.saveFirebaseToken(token)
    }

    override fun registerToken(): Completable = gateWay.registerFirebaseToken()
}
