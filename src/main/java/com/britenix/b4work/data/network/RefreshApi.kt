/*
 * Declares the token refresh call as a coroutine suspend function returning TokenDto. It is served
 * by its own Retrofit client whose base URL is the API endpoint plus an OAuth2 token path. The
 * client uses the same timeouts, logging interceptor and AuthenticationInterceptor as the other
 * API factories.
 */
package com.britenix.b4work.data.network

import com.britenix.b4work.data.dto.TokenDto
import com.britenix.b4work.data.network.interceptor.AuthenticationInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

interface RefreshApi {

    /**
     * A relative path, so it resolves under the token path set as the base URL.
     */
    @GET("refresh")
    suspend fun refreshToken(): TokenDto

    companion object {

        /**
         * Ends with a slash, so the joined base URL meets Retrofit's rule that a base URL ends
         * with a slash.
         */
        private const val TOKEN_URL = "core/oauth2/token/"

        fun create(): RefreshApi {

            val httpLoggingInterceptor = HttpLoggingInterceptor()
            // BASIC logs only the request and response lines with size and timing. Bodies carrying
            // tokens are not logged.
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC

            val httpClient = OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS).apply {
                    addInterceptor(AuthenticationInterceptor())
                }.build()

            val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .baseUrl(ApiService.ENDPOINT + TOKEN_URL)
                .build()

            return retrofit.create(RefreshApi::class.java)
        }
    }
}
