/*
 * Declares Retrofit calls that read and replace the candidate's list of external profiles at one
 * path: GET returns the list and PUT sends a whole list as a JSON body. create() sets up the same
 * logging, 60-second timeouts, authentication and token-refresh interceptors as the other profile
 * APIs.
 */
package com.britenix.b4work.data.profile.social

import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.data.network.RefreshApi
import com.britenix.b4work.data.network.interceptor.AuthenticationInterceptor
import com.britenix.b4work.data.network.interceptor.RefreshTokenInterceptor
import com.britenix.b4work.domain.profile.social.SocialDto
import java.util.concurrent.TimeUnit
import kotlin.Unit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface SocialApi : com.britenix.b4work.data.network.Api {

    /**
     * A non-2xx status throws HttpException here, since the return type is the parsed body itself.
     */
    @GET("external/profiles")
    suspend fun get() : List<SocialDto>

    /**
     * Wrapping the result in Response keeps the status readable without throwing on non-2xx, and
     * Unit discards any response body. The list is serialised whole, so an empty list is sent as
     * [].
     */
    @PUT("external/profiles")
    suspend fun put(@Body dtos:List<SocialDto>) : Response<Unit>

    companion object {
        private const val PROFILE_URL = "core/app/v2/candidate/profile/"
        fun create() : SocialApi {
            val baseUrl = ApiService.Factory.ENDPOINT + PROFILE_URL
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BASIC
            val builder = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
            builder.addInterceptor(AuthenticationInterceptor())
            builder.addInterceptor(RefreshTokenInterceptor(RefreshApi.create()))
            val client = builder.build()
            return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .baseUrl(baseUrl)
                .build()
                .create(SocialApi::class.java)
        }
    }
}
