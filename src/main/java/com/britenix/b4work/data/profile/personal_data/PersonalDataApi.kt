/*
 * Declares the Retrofit calls that read and replace the candidate profile, plus a factory that
 * builds a configured instance of them. create() builds an OkHttp client with 60-second timeouts
 * and adds a logging interceptor, an AuthenticationInterceptor and a RefreshTokenInterceptor built
 * on RefreshApi.create(). It then binds this interface to the shared endpoint plus a candidate
 * path. Both calls are suspend functions, so they must be called from a coroutine.
 */
package com.britenix.b4work.data.profile.personal_data

import com.britenix.b4work.data.network.Api
import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.data.network.RefreshApi
import com.britenix.b4work.data.network.interceptor.AuthenticationInterceptor
import com.britenix.b4work.data.network.interceptor.RefreshTokenInterceptor
import com.britenix.b4work.domain.profile.dto.ProfileDto
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface PersonalDataApi: Api {

    /**
     * Resolved against the base URL, this becomes ENDPOINT + "core/app/v2/candidate/profile", and
     * the JSON body is decoded by Gson.
     */
    @GET("profile")
    suspend fun get() : ProfileDto

    @PUT("profile")
    suspend fun update(@Body profile: ProfileDto): Response<Unit>

    companion object {
        // The trailing slash keeps the combined base URL ending in "/", which Retrofit requires so
        // that relative paths like "profile" append instead of replacing the last segment.
        private const val PROFILE_URL = "core/app/v2/candidate/"
        fun create(): PersonalDataApi {
            val endpoint = ApiService.ENDPOINT + PROFILE_URL
            // Logging
            val logging = HttpLoggingInterceptor()
            // BASIC logs only request and response lines, not headers or bodies.
            logging.level = HttpLoggingInterceptor.Level.BASIC
            // OkHttp
            val clientBuilder = OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)

            clientBuilder.addInterceptor(AuthenticationInterceptor())
            clientBuilder.addInterceptor(RefreshTokenInterceptor(RefreshApi.create()))
            val client: OkHttpClient = clientBuilder.build()
            return Retrofit
                .Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .baseUrl(endpoint)
                .build()
                .create(PersonalDataApi::class.java)
        }
    }

}
