/*
 * Wraps the remote ApiService and local preferences behind INetworkGateWay. Most calls go through
 * an execute overload, which sends any error to the shared INetworkGateWay.errorsStream and still
 * passes it to the subscriber. Some reads return the ApiService stream directly, so their errors
 * reach only the caller. Flags, the selected company, the push token and the account are kept in
 * PreferenceHelper under the string keys below. Account state is written by saveToken and cleared
 * by removeAccount. Both use prefKey.
 */
package com.britenix.b4work.data.network

import com.britenix.b4work.data.db.PreferenceHelper
import com.britenix.b4work.data.dto.AppStatusDto
import com.britenix.b4work.data.dto.GuestTokenParams
import com.britenix.b4work.data.dto.InscriptionParam
import com.britenix.b4work.data.dto.TokenDto
import com.britenix.b4work.data.logD
import com.britenix.b4work.domain.dto.AccountDto
import com.britenix.b4work.domain.dto.AccountEntity
import com.britenix.b4work.domain.dto.AuthUserForm
import com.britenix.b4work.domain.dto.CompanyInfo
import com.britenix.b4work.domain.dto.CompanyRgpd
import com.britenix.b4work.domain.dto.HomeData
import com.britenix.b4work.domain.dto.InscriptionDto
import com.britenix.b4work.domain.dto.InscriptionEntity
import com.britenix.b4work.domain.dto.LoginUserForm
import com.britenix.b4work.domain.dto.Question
import com.britenix.b4work.domain.dto.Status
import com.britenix.b4work.domain.dto.offer.JobOfferDto
import com.britenix.b4work.domain.dto.offer.JobOfferEntity
import com.britenix.b4work.domain.dto.offer.JobRequestDto
import com.britenix.b4work.domain.profile.dto.ProfileDto
import com.britenix.b4work.domain.redux.dto.FirstTimeDto
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class NetworkGateWay(private val apiService: ApiService) : INetworkGateWay {

    /**
     * Preference keys. Each flag read in this class falls back to true when it has never been
     * stored.
     */
    private val USER_FIRST_TIME = "USER_FIRST_TIME"
    private val USER_AFTER_APPLY_POP_UP = "USER_AFTER_APPLY_POP_UP"
    private val SELECTED_COMPANY_ID = "SELECTED_COMPANY_ID"
    private val HOME_TOOLTIP = "HOME_TOOLTIP"
    private val USER_FIREBASE_TOKEN = "USER_FIREBASE_TOKEN"
    private val USER_FIRST_TIME_DISCARD = "USER_FIRST_TIME_DISCARD"

    /**
     * The local account is overwritten once logout, which still carries its token, has ended.
     */
    override fun closeSession() {
        // doFinally runs on completion, error or disposal, so the stored account is cleared even
        // when logout fails. The empty error handler stops RxJava from raising an unhandled error,
        // while execute inside logout has already published it to errorsStream.
        logout().subscribeOn(Schedulers.io()).doFinally { removeAccount() }.subscribe({}, {})
    }

    override fun getCompanyRgpd(companyId: String): Observable<CompanyRgpd> {
        return execute(apiService.getCompanyRGPD(companyId))
    }

    override fun getCompanyInfo(companyId: String): Observable<CompanyInfo> {
        // Not wrapped in execute, so a failure here is not published to errorsStream. The same
        // holds for getHomeData, getHomeByCompany, refreshToken, getInactiveInscription and
        // getProfile.
        return apiService.getCompanyInfo(companyId).toObservable()
    }

    override fun getHomeData(
    ): Observable<HomeData> {
        return apiService.getHome().toObservable()
    }


    override fun getHomeByCompany(companyId: String) : Observable<HomeData> {
        return apiService.getHomeByCompany(companyId).toObservable()
    }

    override fun loginAccount(userForm: AuthUserForm): Observable<TokenDto> {
        return execute(
            apiService.loginAccount(
                LoginUserForm(
                    userForm.email,
                    userForm.password,
                    userForm.auth
                )
            ).toObservable()
        )
    }

    override fun logout(): Completable {
        return execute(apiService.logout())
    }

    override fun requestValidation(email: String): Completable {
        return execute(apiService.requestValidation(email))
    }

    override fun registerAccount(authForm: AuthUserForm): Completable {
        return execute(registerUserAccount(authForm))
    }

    /**
     * andThen subscribes to the validation request only after registration completes. A failed
     * registration skips it, and either failure is published once by the outer execute.
     */
    override fun registerAndRequestValidation(account: AuthUserForm): Completable {
        return execute(
            registerUserAccount(account)
                .andThen(apiService.requestValidation(account.email))
        )
    }

    /**
     * The first-time flag is set to true only when registration completes. It is not set on error.
     */
    private fun registerUserAccount(authForm: AuthUserForm): Completable {
        return apiService.registerAccount(authForm)
            .doOnComplete { PreferenceHelper.putGson(USER_FIRST_TIME, true) }
    }

    override fun resetPassword(email: String): Completable {
        return execute(apiService.resetPassword(email))
    }

    override fun getGuestToken(tokenParams: GuestTokenParams): Observable<TokenDto> {
        return execute(
            apiService.guestToken(
                tokenParams.type,
                tokenParams.id,
                tokenParams.secret
            ).toObservable()
        )
    }

    override fun refreshToken(): Observable<AccountDto> {
        // Maps the returned token into a logged-in AccountDto. It does not store the result, so
        // callers must pass it to saveToken.
        return apiService.refreshToken()
            .map { tokenDto ->
                AccountDto(tokenDto.token, tokenDto.expires.toLong(), Status.LOGGED)
            }.toObservable()

    }

    override fun saveToken(dto: AccountDto) {
        AccountEntity.fromDto(dto)
        // Stored under the same key that removeAccount overwrites, so saving and clearing replace
        // one another.
        PreferenceHelper.putGson(prefKey, dto)
    }

    override fun getInactiveInscription(companyFilter: List<String>): Observable<List<InscriptionEntity>> {
        return apiService.getInactiveInscription(InscriptionParam(companyFilter)).toObservable()

    }

    override fun createInscription(id: String): Completable {
        return execute(apiService.createInscription(id))
    }

    override fun createInscription(kqInscription: InscriptionDto): Completable {
        return execute(
            apiService.createInscription(
                kqInscription.id,
                kqInscription.inscriptionAnswers
            )
        )
    }

    override fun discardJob(jobId: String): Completable {
        return execute(apiService.discardJob(jobId))
    }

    override fun updateFirsTimeDiscard(isFirst: Boolean) {
        PreferenceHelper.putGson(USER_FIRST_TIME_DISCARD, isFirst)
    }

    override fun getJobOffers(jobReq: JobRequestDto): Observable<JobOfferEntity> {
        return execute(apiService.getJobOffers(jobReq).toObservable())
    }


    override fun getJobOfferById(id: String): Observable<JobOfferDto> {
        return execute(apiService.getOfferById(id).toObservable())
    }

    override fun deleteAccount(): Completable {
        return execute(apiService.deleteAccount())
    }

    override fun getProfile(): Observable<ProfileDto> {
        return apiService.getProfile().toObservable()
    }

    override fun getProfileSingle(): Single<ProfileDto> {
        return apiService.getProfile()
    }

    override fun updateProfile(profile: ProfileDto): Completable {
        return execute(apiService.updateProfile(profile))
    }

    override fun getProfileStatus(): Completable {
        return execute(apiService.getProfileStatus())
    }

    override fun getAppStatus(): Observable<List<AppStatusDto>> {
        return execute(apiService.getAppStatus().toObservable())
    }

    override fun getUserFirstTime(): FirstTimeDto {
        // Builds the four onboarding flags in this order: first time, first discard, after-apply
        // pop-up, home tooltip. A flag that was never written reads as true.
        return FirstTimeDto(
            PreferenceHelper.getGson(USER_FIRST_TIME, true),
            PreferenceHelper.getGson(USER_FIRST_TIME_DISCARD, true),
            PreferenceHelper.getGson(USER_AFTER_APPLY_POP_UP, true),
            PreferenceHelper.getGson(HOME_TOOLTIP, true)
        )
    }

    /**
     * After this call, getUserFirstTime reports the after-apply pop-up as false from then on.
     */
    override fun updateAfterApply() {
        PreferenceHelper.putGson(USER_AFTER_APPLY_POP_UP, false)
    }

    override fun getFirstTime(): Boolean {
        return PreferenceHelper.getGson(USER_FIRST_TIME, true)
    }

    override fun updateFirstTime(isFirst: Boolean) {
        PreferenceHelper.putGson(USER_FIRST_TIME, isFirst)
    }

    override fun getJobQuestions(offerId: String): Observable<List<Question>> {
        return execute(apiService.getJobQuestions(offerId))
    }

    override fun saveFirebaseToken(token: String) {
        PreferenceHelper.putGson(USER_FIREBASE_TOKEN, token)
    }

    override fun saveSelectedCompanyId(companyId: String) {
        PreferenceHelper.putGson(SELECTED_COMPANY_ID, companyId)
    }

    /**
     * The argument is only the fallback returned when no company id has been saved yet.
     */
    override fun getSelectedCompanyId(companyId: String): String {
        return PreferenceHelper.getGson(SELECTED_COMPANY_ID, companyId)
    }

    override fun shouldShowHomeTooltip(): Boolean {
        return PreferenceHelper.getGson(HOME_TOOLTIP, true)
    }

    override fun updateHomeTooltip() {
        return PreferenceHelper.putGson(HOME_TOOLTIP, false)
    }

    /**
     * Sends the push token saved by saveFirebaseToken to the server.
     */
    override fun registerFirebaseToken(): Completable {
        val token: String = PreferenceHelper.getGson(USER_FIREBASE_TOKEN, "")!!

        // When no token has been saved, the getGson default is blank, so the result completes at
        // once with no network call.
        return if (token.isBlank()) {
            Completable.complete()
        } else {
            logD("USER_FIREBASE_TOKEN: [redacted]")
            execute(sendFirebaseToken(token))
        }
    }

    private fun sendFirebaseToken(token: String): Completable {
        return apiService.registerFirebaseToken(token)
    }

    /**
     * doOnError only observes the error. The stream still terminates with it, so subscribers must
     * handle it as well.
     */
    private fun <T> execute(request: Observable<T>): Observable<T> {
        return request.doOnError {
            INetworkGateWay.errorsStream.onNext(it)
        }
    }

    private fun execute(request: Completable): Completable {
        return request.doOnError {
            INetworkGateWay.errorsStream.onNext(it)
        }
    }

    /**
     * Called from closeSession after logout ends. It replaces the saved account with one that has
     * no token and zero expiry.
     */
    private fun removeAccount() {
        val dto = AccountDto("", 0)
        AccountEntity.fromDto(dto)
        PreferenceHelper.putGson(
            prefKey,
            dto
        )
    }

    private val prefKey = "PREF_KEY_ACCOUNT"

}
