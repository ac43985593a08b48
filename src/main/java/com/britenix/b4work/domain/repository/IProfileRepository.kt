/*
 * Auth-aware profile contract that mixes async calls with synchronous first-time flag reads and
 * writes: the fetch returns an Observable, while update and status return nullable Completables.
 */
package com.britenix.b4work.domain.repository

import com.britenix.b4work.domain.interactor.baseService.IAuthRepository
import com.britenix.b4work.domain.profile.dto.ProfileDto
import io.reactivex.Completable
import io.reactivex.Observable

interface IProfileRepository: IAuthRepository {
    fun getProfile(): Observable<ProfileDto>
    fun updateProfile(profile: ProfileDto): Completable?
    fun getProfileStatus(): Completable?
    fun getFirstTime(): Boolean
    fun updateFirstTime(isFirst: Boolean)
}
