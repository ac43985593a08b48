/*
 * Declares the Retrofit HTTP contract for the candidate backend and a factory that builds a
 * working client for it. Each method maps one relative path and HTTP verb to a call; most return
 * RxJava Single, Completable or Observable through the Rx call adapter, while the taxonomy lookups
 * are suspend functions that return the decoded list directly. The Factory companion builds an
 * OkHttp client with logging, 60-second timeouts, an authentication interceptor and a
 * refresh-token interceptor backed by RefreshApi. It then binds that client to Gson conversion and
 * a base URL. Every request made through the returned instance passes through those interceptors
 * in the order they were added.
 */
package com.britenix.b4work.data.network

import com.britenix.b4work.data.dto.AlertDto
import com.britenix.b4work.data.dto.AlertOffers
import com.britenix.b4work.data.dto.AppStatusDto
import com.britenix.b4work.data.dto.CreateAlertRequest
import com.britenix.b4work.data.dto.EditAlertRequest
import com.britenix.b4work.data.dto.InscriptionParam
import com.britenix.b4work.data.dto.OnBoardingDataDto
import com.britenix.b4work.data.dto.RejectInvitationDto
import com.britenix.b4work.data.dto.TokenDto
import com.britenix.b4work.data.entity.company.response.CompanyBrandingResponse
import com.britenix.b4work.data.entity.companysettings.response.CompaniesSettingsResponse
import com.britenix.b4work.data.entity.inscriptiondetail.response.InscriptionDetailResponse
import com.britenix.b4work.data.entity.inscriptions.response.PublishedInscriptionResponse
import com.britenix.b4work.data.entity.nps.request.NpsRequest
import com.britenix.b4work.data.entity.nps.response.NpsListResponse
import com.britenix.b4work.data.entity.nps.response.NpsResponse
import com.britenix.b4work.data.entity.searchcompany.request.SearchCompanyRequest
import com.britenix.b4work.data.entity.searchcompany.response.SearchCompaniesResponse
import com.britenix.b4work.data.network.interceptor.AuthenticationInterceptor
import com.britenix.b4work.data.network.interceptor.RefreshTokenInterceptor
import com.britenix.b4work.domain.dto.AuthUserForm
import com.britenix.b4work.domain.dto.CompanyInfo
import com.britenix.b4work.domain.dto.CompanyRgpd
import com.britenix.b4work.domain.dto.CompanySelector
import com.britenix.b4work.domain.dto.CompanyStatus
import com.britenix.b4work.domain.dto.EmailAccountStatusEntity
import com.britenix.b4work.domain.dto.HomeData
import com.britenix.b4work.domain.dto.InscriptionEntity
import com.britenix.b4work.domain.dto.KQAnswerDto
import com.britenix.b4work.domain.dto.LoginUserForm
import com.britenix.b4work.domain.dto.Question
import com.britenix.b4work.domain.dto.Taxonomy
import com.britenix.b4work.domain.dto.offer.JobOfferDto
import com.britenix.b4work.domain.dto.offer.JobOfferEntity
import com.britenix.b4work.domain.dto.offer.JobReqPage
import com.britenix.b4work.domain.dto.offer.JobRequestDto
import com.britenix.b4work.domain.model.company.CompanyBrandingRequest
import com.britenix.b4work.domain.profile.dto.NotificationListDto
import com.britenix.b4work.domain.profile.dto.NotificationRequest
import com.britenix.b4work.domain.profile.dto.ProfileDto
import com.britenix.b4work.domain.profile.dto.ProfileFullDto
import com.britenix.b4work.domain.profile.dto.cv.CvDto
import com.britenix.b4work.domain.profile.dto.progress.ProgressDto
import com.britenix.b4work.domain.profile.education.EducationDto

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

import android.util.Log

import java.util.concurrent.TimeUnit

/**
 * Paths without a leading slash resolve against the base URL passed to create, so they keep any
 * path prefix that URL carries.
 */
interface ApiService {

    /**
     * The three values are sent as a form-encoded body rather than JSON, arriving as the
     * grant_type, client_id and client_secret fields.
     */
    @FormUrlEncoded
    @POST("core/oauth2/token")
    fun guestToken(@Field("grant_type") type: String,@Field("client_id") id: String, @Field("client_secret") secret: String): Single<TokenDto>

    /**
     * Takes no arguments, so the request carries only what the client's interceptors add to it.
     */
    @GET("core/oauth2/token/refresh")
    fun refreshToken(): Single<TokenDto>

    /**
     * A Completable reports only success or failure; any response body is discarded.
     */
    @PUT("core/app/v2/candidate/account")
    fun registerAccount(@Body userForm: AuthUserForm): Completable

    /**
     * The address becomes a URL path segment, which Retrofit URL-encodes because encoded is left
     * false.
     */
    @GET("core/app/v2/candidate/account/check/{email}")
    fun checkEmail(@Path("email") email: String): Single<EmailAccountStatusEntity>

    /**
     * Overloaded with the hash-based loginAccount below; this one sends credentials as a JSON
     * body, and both yield a TokenDto.
     */
    @POST("core/user/token")
    fun loginAccount(@Body userForm: LoginUserForm): Single<TokenDto>

    /**
     * Uses the same path as the POST login, so login and logout differ only by HTTP verb.
     */
    @DELETE("core/user/token")
    fun logout(): Completable

    @PUT("core/app/v2/candidate/account/validation/request/{email}")
    fun requestValidation(@Path("email") email: String) : Completable

    /**
     * The locale segment is fixed to es_ES in the path, unlike sendCurrentLocale, which takes the
     * locale as an argument.
     */
    @PUT("core/app/v2/candidate/account/password/reset/request/es_ES/{email}")
    fun resetPassword(@Path("email") email: String) : Completable

    /**
     * Same method name as the form login, but the key travels in the path and no body is sent.
     */
    @POST("core/user/token/key/{hash}")
    fun loginAccount(@Path("hash") hash: String): Single<TokenDto>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL; with ENDPOINT, which has no path, it lands at the same place as the other
     * calls.
     */
    @PUT("/core/app/v2/candidate/account/validation/key/{hashKey}")
    fun validateEmail(@Path("hashKey") hash: String): Completable

    /**
     * A POST with no body; the locale is carried only in the path.
     */
    @POST("core/app/v2/candidate/locale/{localeId}")
    fun sendCurrentLocale(@Path("localeId") locale: String): Completable

    @GET("core/app/v2/candidate/profile")
    fun getProfile(): Single<ProfileDto>

    @PUT("core/app/v2/candidate/profile")
    fun updateProfile(@Body profile: ProfileDto): Completable

    @GET("core/app/v2/candidate/profile/usecase/full")
    fun getProfileFull(): Single<ProfileFullDto>

    /**
     * A GET mapped to Completable, so only the status code matters and any body is ignored.
     */
    @GET("core/app/v2/candidate/profile/status")
    fun getProfileStatus(): Completable

    @GET("core/app/v2/candidate/profile/status/progress")
    fun getProfileStatusProgress(): Single<ProgressDto>

    /**
     * The Rx adapter emits the single decoded list once and then completes.
     */
    @GET("core/app/v2/candidate/profile/education")
    fun getEducation(): Observable<List<EducationDto>>

    /**
     * Sends the whole education list in one PUT.
     */
    @PUT("core/app/v2/candidate/profile/education")
    fun updateEducation(@Body profile: List<EducationDto>): Completable

    @GET("core/app/v2/candidate/profile/cv")
    fun getCvs(): Single<List<CvDto>>

    @GET("core/app/v2/candidate/profile/cv/additional")
    fun getAdditionalDocuments(): Single<List<CvDto>>

    /**
     * Returns the raw ResponseBody unparsed, so the caller reads the document bytes itself and
     * must close the body.
     */
    @GET("core/app/v2/candidate/profile/cv/additional/{id}/multipart")
    fun getDocumentById(@Path("id") id: String): Single<ResponseBody>

    @GET("core/app/v2/candidate/profile/cv/{id}/multipart")
    fun getCvById(@Path("id") id: String): Single<ResponseBody>

    /**
     * Same path as getCvById but with POST, so the multipart part is sent to the id that the GET
     * reads.
     */
    @Multipart
    @POST("core/app/v2/candidate/profile/cv/{id}/multipart")
    fun replaceCvById(@Path("id") id: String, @Part cv: MultipartBody.Part): Completable

    @Multipart
    @POST("core/app/v2/candidate/profile/cv/multipart")
    fun uploadCv(@Part cv: MultipartBody.Part): Completable

    /**
     * The description is also a MultipartBody.Part, so the caller builds both parts before
     * calling.
     */
    @Multipart
    @POST("core/app/v2/candidate/profile/cv/additional/multipart")
    fun uploadAdditionalDocument(@Part cv: MultipartBody.Part, @Part description: MultipartBody.Part): Completable

    @DELETE("core/app/v2/candidate/profile/cv/{cvId}")
    fun deleteCv(@Path("cvId") cvId: String): Completable

    @DELETE("core/app/v2/candidate/profile/cv/additional/{id}")
    fun deleteAdditionalDocument(@Path("id") id: String): Completable

    @GET("core/app/v2/candidate/companies/selector")
    fun getCompaniesSelector(): Single<CompanySelector>

    @GET("core/app/v2/candidate/companies/settings")
    fun getCompaniesWithSettings(): Single<CompaniesSettingsResponse>

    @POST("core/app/v2/candidate/companies/search/selector")
    fun getSearchedCompanies(@Body searchCompanyRequest: SearchCompanyRequest): Single<SearchCompaniesResponse>

    @POST("core/app/v2/jobs")
    fun getJobOffers(@Body jobReq: JobRequestDto): Single<JobOfferEntity>

    /**
     * Unpublished inscriptions come back as a plain list, while the published variant below
     * returns a wrapper response.
     */
    @POST("core/app/v2/candidate/inscriptions/unpublished/filter")
    fun getInactiveInscription(@Body  companyFilter: InscriptionParam): Single<List<InscriptionEntity>>

    @POST("core/app/v2/candidate/inscriptions/published/view/filter")
    fun getInscriptions(@Body  companyFilter: InscriptionParam): Single<PublishedInscriptionResponse>

    @DELETE("core/app/v2/candidate/account")
    fun deleteAccount(): Completable

    @POST("core/app/v2/candidate/companies/add/{companyId}")
    fun addCompany(@Path("companyId") companyId: String): Completable

    @DELETE("core/app/v2/candidate/companies/delete/{companyId}")
    fun deleteCompany(@Path("companyId") companyId: String): Completable

    @GET("core/app/v2/job/{id}")
    fun getOfferById(@Path("id") id: String): Single<JobOfferDto>

    @GET("core/app/v2/usecase/inscription/info/{inscriptionId}")
    fun getInscriptionDetail(@Path("inscriptionId") inscriptionId: String): Single<InscriptionDetailResponse>

    @GET("core/app/v2/job/{id}/questions")
    fun getJobQuestions(@Path("id") jobId: String): Observable<List<Question>>

    /**
     * Both createInscription overloads hit the same PUT; this one sends the answers as the body
     * and the other sends no body.
     */
    @PUT("core/app/v2/candidate/inscription/{id}")
    fun createInscription(@Path("id") jobId: String, @Body inscriptions: List<KQAnswerDto>): Completable

    @PUT("core/app/v2/candidate/inscription/{id}")
    fun createInscription(@Path("id") jobId: String): Completable

    /**
     * The messaging token is sent as a path segment, not in a body.
     */
    @PUT("core/app/v2/messaging/register/{registrationId}")
    fun registerFirebaseToken(@Path("registrationId") token: String): Completable

    @GET("core/app/v2/company/{companyId}/info")
    fun getCompanyInfo(@Path("companyId") companyId: String): Single<CompanyInfo>

    @GET("core/app/v2/company/{companyId}/rgpd")
    fun getCompanyRGPD(@Path("companyId") companyId: String): Observable<CompanyRgpd>

    @POST("core/app/v2/notifications")
    fun getNotifications(@Body notificationsRequest: NotificationRequest): Single<NotificationListDto>

    /**
     * Uses POST for a read because the company ids travel in the request body.
     */
    @POST("core/app/v2/company/branding")
    fun getCompanyBrandings(@Body companyIds: CompanyBrandingRequest): Single<List<CompanyBrandingResponse>>

    /**
     * Whatever string is passed fills the notificationId segment, whatever the parameter name
     * says.
     */
    @POST("core/app/v2/notification/{notificationId}/viewed")
    fun markNotificationAsViewed(@Path("notificationId") companyId: String): Completable

    @GET("core/app/v2/usecase/onboarding")
    fun getOnboarding(): Single<OnBoardingDataDto>

    /**
     * As a suspend function it bypasses the Rx adapter, so a non-2xx response surfaces as a thrown
     * exception in the calling coroutine.
     */
    @GET("core/app/taxonomy/v2/ubication/country/locale/{locale}")
    suspend fun getCountryTaxonomies(@Path("locale") locale: String): List<Taxonomy>

    @GET("core/app/taxonomy/v2/ubication/country/province/locale/{locale}")
    suspend fun getProvinceTaxonomies(@Path("locale") locale: String): List<Taxonomy>

    @GET("core/app/taxonomy/v2/education/level/locale/{locale}")
    suspend fun getStudiesLevelTaxonomies(@Path("locale") locale: String): List<Taxonomy>

    @GET("core/app/taxonomy/v2/education/locale/{locale}")
    suspend fun getStudiesTypeTaxonomies(@Path("locale") locale: String): List<Taxonomy>

    @GET("core/app/taxonomy/v2/language/level/locale/{locale}")
    suspend fun getLanguageLevelTaxonomies(@Path("locale") locale: String): List<Taxonomy>

    @GET("core/app/taxonomy/v2/language/locale/{locale}")
    suspend fun getLanguageTypeTaxonomies(@Path("locale") locale: String): List<Taxonomy>

    @GET("core/app/taxonomy/v2/contract/type/locale/{locale}")
    suspend fun getContractTypeTaxonomies(@Path("locale") locale: String): List<Taxonomy>

    @GET("core/app/taxonomy/v2/contract/workday/type/locale/{locale}")
    suspend fun getWorkdayTypeTaxonomies(@Path("locale") locale: String): List<Taxonomy>

    @GET("core/app/taxonomy/v2/activity/sector/locale/{locale}")
    suspend fun getSectorTaxonomies(@Path("locale") locale: String): List<Taxonomy>

    @GET("core/app/taxonomy/v2/activity/area/locale/{locale}")
    suspend fun getAreaTaxonomies(@Path("locale") locale: String): List<Taxonomy>

    /**
     * The only taxonomy lookup without a locale segment.
     */
    @GET("core/app/taxonomy/v2/search/jobs/ubication/country")
    suspend fun getFilteredCountryTaxonomies(): List<Taxonomy>

    @GET("core/app/v2/status/android")
    fun getAppStatus(): Single<List<AppStatusDto>>

    /**
     * The trailing slash is kept, so the server receives a URL that ends in a slash.
     */
    @POST("core/app/v2/candidate/company/{companyId}/viewed/")
    fun setCompanyViewed(@Path("companyId") companyId: String): Completable

    @GET("core/app/v2/nps/request")
    fun getNpsRequest(): Single<NpsListResponse>

    @GET("core/app/v2/nps/request/company/{companyId}")
    fun getNpsList(@Path("companyId") companyId: String): Single<NpsListResponse>

    /**
     * Both the company id and the type are separate path segments, filled in the order the
     * placeholders appear.
     */
    @GET("core/app/v2/nps/request/company/{companyId}/type/{type}")
    fun getNpsListByType(@Path("companyId") companyId: String, @Path("type") type: String): Single<NpsListResponse>

    @GET("core/app/v2/nps/request/{requestId}")
    fun getNps(@Path("requestId") requestId: String): Single<NpsResponse>

    @PUT("core/app/v2/nps/record")
    fun putNpsResponses(@Body npsRequest: NpsRequest): Completable

    /**
     * Pairs with putGenericCompanyNps, which writes answers to the matching full-company record
     * path.
     */
    @GET("core/app/v2/nps/request/full-company-nps/{companyId}")
    fun getGenericCompanyNps(@Path("companyId") companyId: String): Single<NpsResponse>

    @PUT("core/app/v2/nps/record/full-company-nps/{companyId}")
    fun putGenericCompanyNps(@Path("companyId") companyId: String, @Body npsRequest: NpsRequest): Completable

    @GET("core/app/taxonomy/v2/profile/nationality/locale/{locale}")
    suspend fun getNationalityTaxonomies(@Path("locale") locale: String): List<Taxonomy>

    @GET("core/app/taxonomy/v2/profile/identity/type/locale/{locale}")
    suspend fun getIdentityTaxonomies(@Path("locale") locale: String): List<Taxonomy>

    @GET("core/app/taxonomy/v2/availability/locale/{locale}")
    suspend fun getAvailabilityTaxonomies(@Path("locale") locale: String): List<Taxonomy>

    @GET("core/app/taxonomy/v2/profile/phone/prefix/locale/{locale}")
    suspend fun getPhonePrefixTaxonomies(@Path("locale") locale: String): List<Taxonomy>

    @GET("core/app/v2/usecase/home")
    fun getHome(): Single<HomeData>

    /**
     * As with setCompanyViewed, the trailing slash is part of the requested URL.
     */
    @GET("core/app/v2/usecase/home/{companyId}/")
    fun getHomeByCompany(@Path("companyId") companyId: String) : Single<HomeData>

    @GET("core/app/v2/company/{companyId}/featured/status")
    fun getCompanyStatus(@Path("companyId") companyId: String): Single<CompanyStatus>

    /**
     * Creation returns the stored AlertDto, while editAlert and deleteAlert return only
     * completion.
     */
    @POST("core/app/v2/filter")
    fun createAlert(@Body jobRequest: CreateAlertRequest): Single<AlertDto>

    @PUT("core/app/v2/filter/{filterId}")
    fun editAlert(@Path("filterId") filterId: String, @Body jobRequest: EditAlertRequest): Completable

    @DELETE("core/app/v2/filter/{filterId}")
    fun deleteAlert(@Path("filterId") filterId: String): Completable

    @GET("core/app/v2/filter/company/{companyId}")
    fun getCompanyAlerts(@Path("companyId") companyId: String): Single<List<AlertDto>>

    /**
     * The alert id selects the filter in the path, and the page request goes in the body.
     */
    @POST("core/app/v2/jobs/filter/{filterId}")
    fun getAlertOffers(@Path("filterId") alertId: String, @Body jobReq: JobReqPage): Single<AlertOffers>

    /**
     * Accepting sends the question answers as the body; rejecting sends a RejectInvitationDto
     * instead.
     */
    @POST("core/app/v2/candidate/invitation/{invitationId}/accept")
    fun acceptInviteToApply(@Path("invitationId") id: String, @Body answers: List<KQAnswerDto>): Completable

    @POST("core/app/v2/candidate/invitation/{invitationId}/reject")
    fun rejectInviteToApply(@Path("invitationId") id: String, @Body reason: RejectInvitationDto): Completable

    /**
     * A DELETE on the same path that getOfferById reads with GET.
     */
    @DELETE("core/app/v2/job/{id}")
    fun discardJob(@Path("id") jobId: String): Completable

    @POST("core/app/v2/privacypolicy/b4work/accept")
    fun acceptB4WPrivacy(): Completable


    /**
     * The companion is named Factory, so callers can write either ApiService.create or
     * ApiService.Factory.create.
     */
    companion object Factory {

        /**
         * Mutable, and Kotlin evaluates default arguments on each call, so changing ENDPOINT
         * affects every later create call that omits baseUrl.
         */
        var ENDPOINT = "https://api.jobportal.example/"

        /**
         * Every call builds a new OkHttpClient and Retrofit instance; nothing is cached between
         * calls.
         */
        fun create(baseUrl: String = ENDPOINT): ApiService {
            val logger = HttpLoggingInterceptor()
            // The log level is decided once, at build time; BODY logs full headers and bodies,
            // NONE logs nothing, and changing the log property later does not affect a client that
            // already exists.
            logger.level = if (Log.isLoggable("OkHttp", Log.DEBUG)) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }

            // Connect, read and write each time out after 60 seconds.
            var builder = OkHttpClient.Builder()
                .addInterceptor(logger)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)

            // Application interceptors run in the order they are added, so the logger sees each
            // request before these two change it and sees the response after they return.
            builder.addInterceptor(AuthenticationInterceptor())
            // The refresh interceptor gets its own client from RefreshApi.create instead of using
            // this ApiService.
            builder.addInterceptor(RefreshTokenInterceptor(RefreshApi.create()))

            val client =  builder.build()

            // The Rx adapter serves the Single, Completable and Observable returns, and Gson
            // encodes bodies and decodes responses; Retrofit rejects a baseUrl that does not end
            // in a slash.
            val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .baseUrl(baseUrl)
                .build()

            // Returns a runtime proxy that turns each annotated method call into an HTTP request
            // on the client above.
            return retrofit.create(ApiService::class.java)
        }


    }

}
