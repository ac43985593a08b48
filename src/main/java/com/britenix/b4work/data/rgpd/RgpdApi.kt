/*
 * Declares the Retrofit interface for reading a company's RGPD data and a factory that builds its
 * HTTP client. create() appends the path to the shared ENDPOINT, sets up logging, timeouts and
 * authentication, and returns a new client each time it is called.
 */
package com.britenix.b4work.data.rgpd

import com.britenix.b4work.data.network.Api
import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.data.network.RefreshApi
import com.britenix.b4work.data.network.interceptor.AuthenticationInterceptor
import com.britenix.b4work.data.network.interceptor.RefreshTokenInterceptor
import com.britenix.b4work.domain.dto.CompanyRgpd

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

interface RgpdApi : Api {

    companion object {
        /**
         * Ends with "/" so Retrofit resolves the relative path of get under it instead of
         * replacing its last segment.
         */
        private const val URL = "core/app/v2/company/"

        fun create(): RgpdApi {
            val endpoint = ApiService.ENDPOINT + URL

            val logging = HttpLoggingInterceptor()
            // BASIC logs only each request line and its response's code, keeping bodies out of
            // the device log.
            logging.level = HttpLoggingInterceptor.Level.BASIC

            // Connect, read and write each time out after 60 seconds.
            val client = OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .connectTimeout((60 * 1).toLong(), TimeUnit.SECONDS)
                    .readTimeout((60 * 1).toLong(), TimeUnit.SECONDS)
                    .writeTimeout((60 * 1).toLong(), TimeUnit.SECONDS)
                    .also {
                        // Application interceptors run in the order added, so logging sees each
                        // request before authentication, which comes before the token refresh.
                        it.addInterceptor(AuthenticationInterceptor())
                        it.addInterceptor(RefreshTokenInterceptor(RefreshApi.create()))
                    }
                    .build()

            val retrofit = Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .baseUrl(endpoint)
                    .build()

            return retrofit.create(RgpdApi::class.java)
        }
    }

    /**
     * For companyId "42" this requests ENDPOINT + "core/app/v2/company/42/rgpd".
     */
    @GET("{companyId}/rgpd")
    fun get(@Path("companyId") companyId:String): Single<CompanyRgpd>

}
