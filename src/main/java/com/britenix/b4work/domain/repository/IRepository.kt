/*
 * Broad data contract covering job offers, inscriptions, company picker selection, token refresh
 * and saving, profile, first-time flags, home tooltip state and home or company data. Remote-style
 * calls return an RxJava Observable, Single or Completable, while flag, tooltip and selection
 * methods are synchronous. Unlike the narrower repositories, it does not extend the auth contract.
 */
package com.britenix.b4work.domain.repository

import com.britenix.b4work.domain.dto.AccountDto
import com.britenix.b4work.domain.dto.CompanyInfo
import com.britenix.b4work.domain.dto.HomeData
import com.britenix.b4work.domain.dto.InscriptionDto
import com.britenix.b4work.domain.dto.InscriptionEntity
import com.britenix.b4work.domain.dto.offer.JobOfferDto
import com.britenix.b4work.domain.dto.offer.JobOfferEntity
import com.britenix.b4work.domain.dto.offer.JobRequestDto
import com.britenix.b4work.domain.profile.dto.ProfileDto
import com.britenix.b4work.domain.redux.dto.FirstTimeDto
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface IRepository {
//  Jobs
    fun getJobOfferById(id: String): Observable<JobOfferDto>
    /**
     * Takes a list of company id strings as the filter for the inactive inscriptions returned.
     */
    fun getInactiveInscription(companyFilter: List<String>): Observable<List<InscriptionEntity>>
    fun updateAfterApply()
//  Inscriptions
    fun updateFirsTimeDiscard(isFirst: Boolean)
    fun createInscription(kqInscription: InscriptionDto): Completable
    fun discardJob(jobId: String): Completable
    /**
     * Overload of createInscription that takes only an id string; the other overload takes a full
     * InscriptionDto.
     */
    fun createInscription(id: String): Completable

    fun getProfileSingle(): Single<ProfileDto>
    fun closeSession()

//  Picker
    fun getSelectedCompanyId(companyId: String): String
    fun saveSelectedCompanyId(companyId: String)

//  auth
    fun refreshToken(): Observable<AccountDto>
    fun saveToken(dto: AccountDto)

//  Profile
    fun getProfileStatus(): Completable
    fun updateProfile(profile: ProfileDto): Completable
    fun getFirstTime(): Boolean
    fun updateFirstTime(isFirst: Boolean)

//redux
    fun getUserFirstTime(): FirstTimeDto

    fun shouldShowHomeTooltip(): Boolean
    fun updateHomeTooltip()
    fun getHomeData(): Observable<HomeData>
    fun getJobOffers(jobReq: JobRequestDto):Observable<JobOfferEntity>
    fun getHomeByCompany(companyId: String): Observable<HomeData>
    fun getCompanyInfo(companyId: String): Observable<CompanyInfo>
}
