/*
 * Builds a Retrofit client for two endpoints, company branding and the user's companies, and
 * returns their responses as RxJava Observables parsed by Gson. The factory sets the timeouts,
 * logging and authentication once, and each call on the returned proxy then goes through that HTTP
 * client.
 */
package com.britenix.b4work.data.network

import com.britenix.b4work.data.network.interceptor.AuthenticationInterceptor
import com.britenix.b4work.domain.model.company.CompanyBrandingModel
import com.britenix.b4work.domain.model.company.CompanyModel
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.POST

interface MockApi {

    @POST("company/branding")
    fun getCompanyBranding(): Observable<List<CompanyBrandingModel>>

    @GET("candidate/company")
    fun getUserCompanies(): Observable<List<CompanyModel>>

    companion object Factory {

        // Callers may pass another base URL. Retrofit rejects a base URL that does not end with a
        // slash.
        fun create(baseUrl: String = "http://mock-api.example/"): MockApi {

            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

            val httpClient = OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS).apply {
                    // Application interceptors run in the order they are added, so the BODY logger
                    // runs first and does not show changes AuthenticationInterceptor makes to the
                    // request.
                    addInterceptor(AuthenticationInterceptor())
                }.build()

            val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .baseUrl(baseUrl)
                .build()

            // The proxy turns each annotated method into an HTTP request against the base URL.
            return retrofit.create(MockApi::class.java)
        }
    }
}
