/*
 * Declares one Retrofit call that downloads the candidate profile PDF as an unconverted body,
 * using the same base URL and interceptor chain as PreviewApi.create(), whose pdf() hits the same
 * path. Each create() call builds a new OkHttp client and Retrofit instance.
 */
package com.britenix.b4work.data.profile.profile_pdf

import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.data.network.RefreshApi
import com.britenix.b4work.data.network.interceptor.AuthenticationInterceptor
import com.britenix.b4work.data.network.interceptor.RefreshTokenInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

interface ProfilePDFApi : com.britenix.b4work.data.network.Api {

    /**
     * Resolves to ENDPOINT + core/app/v2/candidate/profile/pdf; the caller reads and closes the
     * stream, and a non-2xx status throws HttpException.
     */
    @GET("pdf")
    suspend fun pdf() : ResponseBody

    companion object {
        private const val PROFILE_URL = "core/app/v2/candidate/profile/"
        fun create() : ProfilePDFApi {
            // Retrofit rejects a base URL whose path lacks a trailing slash; PROFILE_URL supplies
            // it, so "pdf" is appended after the profile segment.
            val baseUrl = ApiService.Factory.ENDPOINT + PROFILE_URL
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BASIC
            val builder = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
            // Added after logging, so the logged request line comes before authentication and
            // token refresh act on the request.
            builder.addInterceptor(AuthenticationInterceptor())
            builder.addInterceptor(RefreshTokenInterceptor(RefreshApi.create()))
            val client = builder.build()
            return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .baseUrl(baseUrl)
                .build()
                .create(ProfilePDFApi::class.java)
        }
    }

}
