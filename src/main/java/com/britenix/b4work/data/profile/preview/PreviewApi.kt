/*
 * Declares Retrofit calls for the candidate profile: the full profile, parsed by Gson into
 * ProfileFullDto, and the PDF as a raw body. Each call to create() builds a new OkHttp client and
 * Retrofit instance with logging, 60-second timeouts, authentication and token refresh.
 */
package com.britenix.b4work.data.profile.preview

import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.data.network.RefreshApi
import com.britenix.b4work.data.network.interceptor.AuthenticationInterceptor
import com.britenix.b4work.data.network.interceptor.RefreshTokenInterceptor
import com.britenix.b4work.domain.profile.dto.ProfileFullDto
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

interface PreviewApi : com.britenix.b4work.data.network.Api {

    /**
     * The relative path resolves against the base URL, giving ENDPOINT +
     * core/app/v2/candidate/profile/usecase/full; a non-2xx status throws HttpException from this
     * suspend call.
     */
    @GET("usecase/full")
    suspend fun get() : ProfileFullDto

    /**
     * ResponseBody skips conversion, so the caller streams the PDF and must close the body.
     */
    @GET("pdf")
    suspend fun pdf() : okhttp3.ResponseBody

    companion object {
        private const val PROFILE_URL = "core/app/v2/candidate/profile/"
        fun create() : PreviewApi {
            val baseUrl = ApiService.Factory.ENDPOINT + PROFILE_URL
            val interceptor = HttpLoggingInterceptor()
            // BASIC logs only each request line and its response's code, keeping bodies out of
            // the device log.
            interceptor.level = HttpLoggingInterceptor.Level.BASIC
            val builder = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
            // Application interceptors run in the order they are added, so logging sees each
            // request before AuthenticationInterceptor and RefreshTokenInterceptor act on it.
            builder.addInterceptor(AuthenticationInterceptor())
            builder.addInterceptor(RefreshTokenInterceptor(RefreshApi.create()))
            val client = builder.build()
            return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .baseUrl(baseUrl)
                .build()
                .create(PreviewApi::class.java)
        }
    }

}
