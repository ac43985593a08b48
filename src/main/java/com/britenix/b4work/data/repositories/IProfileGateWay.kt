/*
 * Declares profile calls and a synchronous first-time flag on top of IAuthGateWay. Its factory
 * wraps a gateway in a ProfileRepository.
 */
package com.britenix.b4work.data.repositories

import com.britenix.b4work.data.network.INetworkGateWay
import com.britenix.b4work.domain.profile.dto.ProfileDto
import com.britenix.b4work.domain.repository.IProfileRepository

import io.reactivex.Completable
import io.reactivex.Observable

interface IProfileGateWay : IAuthGateWay {
    fun getProfileStatus(): Completable
    fun getFirstTime(): Boolean
    fun updateFirstTime(isFirst: Boolean)
    fun updateProfile(profile: ProfileDto): Completable
    fun getProfile(): Observable<ProfileDto>

    companion object {
        // By default the network gateway is cast to IProfileGateWay, which throws
        // ClassCastException if it does not implement it. Any other gateway can be passed instead.
        fun createProfileRepo(gateWay: IProfileGateWay = INetworkGateWay.create() as IProfileGateWay) : IProfileRepository {
            return ProfileRepository(gateWay)
        }
    }

}
