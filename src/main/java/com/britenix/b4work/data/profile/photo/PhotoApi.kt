/*
 * Declares the candidate photo calls and a factory that builds them on an OkHttp client with
 * logging, authentication and token-refresh interceptors. Reads and deletes return RxJava Single
 * or Completable, which the registered RxJava2 call adapter supports. Upload is a suspend function
 * returning a raw Response.
 */
package com.britenix.b4work.data.profile.photo

import com.britenix.b4work.data.network.Api
import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.data.network.RefreshApi
import com.britenix.b4work.data.network.interceptor.AuthenticationInterceptor
import com.britenix.b4work.data.network.interceptor.RefreshTokenInterceptor
import com.britenix.b4work.domain.profile.dto.avatar.AvatarDto
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.Part

interface PhotoApi: Api {

    /**
     * Resolves to ENDPOINT + "core/app/v2/candidate/profile/photo"; the Single fails on a non-2xx
     * status and otherwise emits the Gson-decoded AvatarDto.
     */
    @GET("photo")
    fun get() : Single<AvatarDto>

    /**
     * Returns the undecoded body of the multipart variant of the photo path.
     */
    @GET("photo/multipart")
    fun getMultipart() : Single<ResponseBody>

    @Multipart
    @PUT("photo/multipart")
    suspend fun upload(@Part photo: MultipartBody.Part): Response<Unit>

    /**
     * Completes on any 2xx status and ignores the body.
     */
    @DELETE("photo")
    fun delete(): Completable

    companion object {
        /**
         * One segment deeper than PersonalDataApi's base, so "photo" lands under profile/.
         */
        private const val PROFILE_URL = "core/app/v2/candidate/profile/"
        fun create(): PhotoApi {
            val endpoint = ApiService.ENDPOINT + PROFILE_URL
            // Logging
            val logging = HttpLoggingInterceptor()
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
                .create(PhotoApi::class.java)
        }
    }

}
