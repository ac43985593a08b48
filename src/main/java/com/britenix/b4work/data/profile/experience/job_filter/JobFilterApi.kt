/*
 * Declares a Retrofit endpoint that posts a JSON filter to title/search and returns the matching
 * strings, plus a factory that builds the authenticated client behind it. In create(), OkHttp runs
 * application interceptors in the order added: logging, then authentication, then token refresh.
 * Gson handles both the request body and the response list.
 */
package com.britenix.b4work.data.profile.experience.job_filter

import com.britenix.b4work.data.network.Api
import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.data.network.RefreshApi
import com.britenix.b4work.data.network.interceptor.AuthenticationInterceptor
import com.britenix.b4work.data.network.interceptor.RefreshTokenInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.concurrent.TimeUnit

interface JobFilterApi : Api {
    /**
     * With the base URL below, this resolves to ENDPOINT followed by
     * core/app/v2/candidate/profile/experience/title/search. A non-2xx reply makes the suspend
     * call throw instead of returning a list.
     */
    @POST("title/search")
    suspend fun get(@Body text: JobFilterDto): List<String>

    companion object {
        // The trailing slash matters, because Retrofit requires a base URL to end in one so that
        // relative paths such as title/search are appended after it.
        private const val BASE_URL = "core/app/v2/candidate/profile/experience/"

        fun create(): JobFilterApi {
            val interceptor = HttpLoggingInterceptor()
            // BASIC logs only each request line and its response's code, keeping bodies out of
            // the device log.
            interceptor.level = HttpLoggingInterceptor.Level.BASIC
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
                .baseUrl(ApiService.ENDPOINT + BASE_URL)
                .build()
                .create(JobFilterApi::class.java)
        }
    }
}
