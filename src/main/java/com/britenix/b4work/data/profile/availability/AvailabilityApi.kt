/*
 * Declares the Retrofit endpoints that read and replace the candidate's availability, and builds
 * the client that calls them. create() puts logging, authentication and token-refresh interceptors
 * on a new OkHttp client with 60-second timeouts, then lets Retrofit generate the implementation.
 * get() hands back the Gson-parsed body, while put() returns the raw response so the caller can
 * check its status.
 */
package com.britenix.b4work.data.profile.availability

import com.britenix.b4work.data.network.Api
import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.data.network.RefreshApi
import com.britenix.b4work.data.network.interceptor.AuthenticationInterceptor
import com.britenix.b4work.data.network.interceptor.RefreshTokenInterceptor
import com.britenix.b4work.domain.profile.availability.Availability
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

interface AvailabilityApi : Api {

    companion object {

        fun create(): AvailabilityApi {
            // PROFILE_URL ends in a slash, which Retrofit requires of a base URL; the relative
            // paths below have no leading slash, so they are appended after it instead of
            // replacing its path.
            val url = ApiService.Factory.ENDPOINT + PROFILE_URL
            val interceptor = HttpLoggingInterceptor().apply {
                // BASIC logs only each request line and its response's code. Added first, it
                // sees each request before the later interceptors change it.
                level = HttpLoggingInterceptor.Level.BASIC
            }
            val builder = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
            // Interceptors run in the order added, so a request passes logging, then
            // authentication, then token refresh, and the response comes back through them in
            // reverse.
            builder.addInterceptor(AuthenticationInterceptor())
            builder.addInterceptor(RefreshTokenInterceptor(RefreshApi.create()))
            val client = builder.build()
            val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .baseUrl(url)
                .build()
            return retrofit.create(AvailabilityApi::class.java)
        }

        private const val PROFILE_URL = "core/app/v2/candidate/profile/"

    }

    /**
     * Because the return type is the body itself, Retrofit throws an HttpException here for any
     * non-2xx status.
     */
    @GET("availability")
    suspend fun get(): Availability

    @PUT("availability")
    suspend fun put(@Body dto: Availability): Response<Unit>

}
