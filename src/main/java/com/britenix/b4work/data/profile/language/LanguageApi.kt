/*
 * Exposes the candidate's languages as a REST resource under the profile path. GET reads the full
 * set, PUT adds one entry, POST to an id replaces that entry and DELETE removes it. get() returns
 * the parsed body and throws on a non-2xx status. The three writes return Response<Unit>, so
 * callers can read the status without an exception on HTTP errors. create() builds a fresh client
 * on every call, with the same interceptor chain as the job filter factory.
 */
package com.britenix.b4work.data.profile.language

import com.britenix.b4work.data.network.Api
import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.data.network.RefreshApi
import com.britenix.b4work.data.network.interceptor.AuthenticationInterceptor
import com.britenix.b4work.data.network.interceptor.RefreshTokenInterceptor
import com.britenix.b4work.domain.profile.language.LanguageDto
import com.britenix.b4work.domain.profile.language.LanguageFullDto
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
import java.util.concurrent.TimeUnit

interface LanguageApi : Api {
    @GET("language")
    suspend fun get(): LanguageFullDto

    @PUT("language")
    suspend fun add(@Body dto: LanguageDto): Response<Unit>

    /**
     * The id fills the path segment, so id "42" yields language/42 under the profile base.
     */
    @POST("language/{id}")
    suspend fun update(@Path("id") id: String, @Body dto: LanguageDto): Response<Unit>

    @DELETE("language/{id}")
    suspend fun delete(@Path("id") id: String): Response<Unit>

    companion object {
        private const val PROFILE_URL = "core/app/v2/candidate/profile/"

        fun create(): LanguageApi {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BASIC
            // Each timeout is 60 seconds, so a stalled connect, read or write fails only after a
            // full minute.
            val builder = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
            // Authentication and token refresh run after the logging interceptor
            builder.addInterceptor(AuthenticationInterceptor())
            builder.addInterceptor(RefreshTokenInterceptor(RefreshApi.create()))
            val client = builder.build()
            return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .baseUrl(ApiService.ENDPOINT + PROFILE_URL)
                .build()
                .create(LanguageApi::class.java)
        }
    }
}
