/*
 * Declares the Retrofit endpoints for a candidate's profile CV documents and builds the client
 * that calls them. Callers get an instance only through create(). It wires logging, 60-second
 * timeouts and the two token interceptors into OkHttp. Every relative path below is then resolved
 * against ApiService.ENDPOINT plus the CV prefix.
 */
package com.britenix.b4work.data.profile.document

import com.britenix.b4work.data.network.Api
import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.data.network.RefreshApi
import com.britenix.b4work.data.network.interceptor.AuthenticationInterceptor
import com.britenix.b4work.data.network.interceptor.RefreshTokenInterceptor
import com.britenix.b4work.domain.profile.dto.cv.CvDto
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
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import java.util.concurrent.TimeUnit

interface DocumentApi : Api {

    @Multipart
    @POST("additional/multipart")
    suspend fun upload(@Part cv: MultipartBody.Part, @Part description: MultipartBody.Part): Response<Unit>

    @GET("additional")
    suspend fun get(): List<CvDto>

    /**
     * Returns the body unconverted, so the caller reads the document bytes and must consume and
     * close the stream.
     */
    @GET("additional/{id}/multipart")
    suspend fun getById(@Path("id") id: String): ResponseBody

    /**
     * The raw Response is returned so the caller can check the status code, since there is no body
     * to parse.
     */
    @DELETE("additional/{id}")
    suspend fun delete(@Path("id") id: String): Response<Unit>

    companion object {

        // This prefix has no leading slash, so ApiService.ENDPOINT must end with one for the
        // concatenated base URL to be valid.
        private const val URL = "core/app/v2/candidate/profile/cv/"

        fun create(): DocumentApi {
            // BASIC logs only each request line and its response's code, keeping bodies (uploaded
            // files, downloaded documents) out of the device log.
            val interceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
            val builder = OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .writeTimeout(60L, TimeUnit.SECONDS)
            // OkHttp runs application interceptors in the order they are added. Logging therefore
            // sees each request before authentication alters it, and the refresh interceptor sits
            // innermost.
            builder.addInterceptor(AuthenticationInterceptor())
            builder.addInterceptor(RefreshTokenInterceptor(RefreshApi.create()))
            val client = builder.build()
            // Gson converts the list response into CvDto objects, while ResponseBody and
            // Response<Unit> pass through unconverted.
            return Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .baseUrl(ApiService.ENDPOINT + URL)
                    .build()
                    .create(DocumentApi::class.java)
        }

    }

}
