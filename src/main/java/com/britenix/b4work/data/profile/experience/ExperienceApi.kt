/*
 * Declares the candidate profile's work-experience endpoints as Retrofit suspend calls, together
 * with a factory that builds the client. The base URL is ApiService.ENDPOINT plus the profile
 * prefix, so "experience" resolves to that prefix followed by "experience". Write calls return
 * Response<Unit> and leave the status check to the caller, while get() returns the parsed body.
 */
package com.britenix.b4work.data.profile.experience

import com.britenix.b4work.data.network.Api
import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.data.network.RefreshApi
import com.britenix.b4work.data.network.interceptor.AuthenticationInterceptor
import com.britenix.b4work.data.network.interceptor.RefreshTokenInterceptor
import com.britenix.b4work.domain.profile.experience.ExperienceDto
import com.britenix.b4work.domain.profile.experience.ExperienceFullDto
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ExperienceApi : Api {

    /**
     * Because the return type is not wrapped, a non-2xx status surfaces as a thrown HttpException.
     */
    @GET("experience")
    suspend fun get() : ExperienceFullDto

    @PUT("experience/no-experience")
    suspend fun noExperience() : Response<Unit>

    @PUT("experience")
    suspend fun add(@Body dto: ExperienceDto) : Response<Unit>

    /**
     * The id is URL-encoded into the {id} path segment.
     */
    @POST("experience/{id}")
    suspend fun update(@Path("id") id: String, @Body dto: ExperienceDto) : Response<Unit>

    @DELETE("experience/{id}")
    suspend fun delete(@Path("id") id: String) : Response<Unit>

    companion object {

        // The trailing slash keeps relative paths under this prefix. A path beginning with "/"
        // would discard it.
        private const val PROFILE_URL = "core/app/v2/candidate/profile/"

        fun create(): ExperienceApi {
            val url = ApiService.ENDPOINT + PROFILE_URL
            val logger = HttpLoggingInterceptor()

            logger.level = HttpLoggingInterceptor.Level.BASIC

            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(logger)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)

            // These interceptors run after the logger and in this order. Authentication is applied
            // before the refresh-token interceptor sees the request.
            okHttpClient.addInterceptor(AuthenticationInterceptor())
            okHttpClient.addInterceptor(RefreshTokenInterceptor(RefreshApi.create()))

            return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient.build())
                .baseUrl(url)
                .build().create(ExperienceApi::class.java)
        }
    }
}
