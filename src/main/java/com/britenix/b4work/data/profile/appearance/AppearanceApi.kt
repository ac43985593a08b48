/*
 * Describes the candidate profile's appearance endpoint for Retrofit and builds a ready client for
 * it. Reads use an RxJava Single, deletion uses a Completable, and the colour upload is a suspend
 * call that hands back the raw Response. create() wires logging, authentication and token refresh
 * interceptors into one OkHttp client with 60-second timeouts. It then roots every relative path
 * under ApiService.ENDPOINT plus the profile prefix.
 */
package com.britenix.b4work.data.profile.appearance

import com.britenix.b4work.data.network.Api
import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.data.network.RefreshApi
import com.britenix.b4work.data.network.interceptor.AuthenticationInterceptor
import com.britenix.b4work.data.network.interceptor.RefreshTokenInterceptor
import com.britenix.b4work.domain.profile.dto.appearance.AppearanceDataDto
import com.britenix.b4work.domain.profile.dto.appearance.AppearanceDto
import io.reactivex.Completable
import io.reactivex.Single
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
import retrofit2.http.PUT

interface AppearanceApi : Api {

    @GET("appearance")
    fun get(): Single<AppearanceDto>

    /**
     * A suspend function returning Response does not throw on a non-2xx status, so callers must
     * check isSuccessful themselves.
     */
    @PUT("appearance")
    suspend fun upload(@Body appearanceDto: AppearanceDataDto): Response<Unit>

    @DELETE("appearance")
    fun delete(): Completable

    companion object {
        /**
         * Ends with a slash so Retrofit can resolve "appearance" beneath it as
         * ".../profile/appearance".
         */
        private const val PROFILE_URL = "core/app/v2/candidate/profile/"

        fun create(): AppearanceApi {
            val interceptor = HttpLoggingInterceptor()
            // BASIC logs only request and response lines, never headers or bodies.
            interceptor.level = HttpLoggingInterceptor.Level.BASIC
            val builder = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
            // OkHttp runs application interceptors in the order added, so logging sees each call
            // before the auth and refresh interceptors.
            builder.addInterceptor(AuthenticationInterceptor())
            builder.addInterceptor(RefreshTokenInterceptor(RefreshApi.create()))
            val client = builder.build()

            val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .baseUrl(ApiService.ENDPOINT + PROFILE_URL)
                .build()

            return retrofit.create(AppearanceApi::class.java)
        }
    }
}
