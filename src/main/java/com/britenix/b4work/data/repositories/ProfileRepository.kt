/*
 * Forwards each profile call to IProfileGateWay. AuthRepository gets the same gateway and adds the
 * token and stored-account handling.
 */
package com.britenix.b4work.data.repositories

import com.britenix.b4work.domain.profile.dto.ProfileDto
import com.britenix.b4work.domain.repository.IProfileRepository

import io.reactivex.Completable
import io.reactivex.Observable

class ProfileRepository(private val gateWay: IProfileGateWay) : AuthRepository(gateWay),
    IProfileRepository {

    override fun getProfileStatus(): Completable {
        return gateWay.getProfileStatus()
    }

    override fun getProfile(): Observable<ProfileDto> {
        return gateWay.getProfile()
    }

    override fun updateProfile(profile: ProfileDto): Completable {
        return gateWay.updateProfile(profile)
    }

    /**
     * Unlike the profile calls, the first-time flag is read and written synchronously, with no Rx
     * wrapper, so it runs on the caller's thread.
     */
    override fun getFirstTime(): Boolean {
        return gateWay.getFirstTime()
    }

    override fun updateFirstTime(isFirst: Boolean) {
        gateWay.updateFirstTime(isFirst)
    }
}
