/*
 * Declares the Retrofit endpoints that read and replace the candidate's about-me profile, and
 * builds a client for them. create appends the profile path to the shared endpoint, then layers
 * logging, authentication and token-refresh interceptors on an OkHttp client with 60-second
 * timeouts before handing it to Retrofit with Gson conversion. get returns the parsed body
 * directly, while put returns the raw Response so callers can check its status.
 */
package com.britenix.b4work.data.profile.about_me

import com.britenix.b4work.data.network.Api
import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.data.network.RefreshApi
import com.britenix.b4work.data.network.interceptor.AuthenticationInterceptor
import com.britenix.b4work.data.network.interceptor.RefreshTokenInterceptor
import com.britenix.b4work.domain.profile.about_me.AboutMeDto
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import java.util.concurrent.TimeUnit

interface AboutMeApi: Api {
    @GET("about")
    suspend fun get(): AboutMeDto

    @PUT("about")
    suspend fun put(@Body dtos: AboutMeDto): Response<Unit>

    companion object {
        // Retrofit requires the base URL to end in a slash, and "about" resolves under it.
        private const val PROFILE_URL = "core/app/v2/candidate/profile/"

        fun create(): AboutMeApi {
            val baseUrl = ApiService.Factory.ENDPOINT + PROFILE_URL
            val interceptor = HttpLoggingInterceptor()
            // BASIC logs only each request line and its response's code, keeping bodies out of
            // the device log.
            interceptor.level = HttpLoggingInterceptor.Level.BASIC
            val builder = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
            // Application interceptors run in the order added, so logging sees each request before
            // authentication and refresh act on it.
            builder.addInterceptor(AuthenticationInterceptor())
            builder.addInterceptor(RefreshTokenInterceptor(RefreshApi.create()))
            val client = builder.build()
            val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .baseUrl(baseUrl)
                .build()
            return retrofit.create(AboutMeApi::class.java)
        }
    }
}
