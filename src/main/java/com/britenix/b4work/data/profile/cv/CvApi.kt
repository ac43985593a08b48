/*
 * Declares the Retrofit interface for the candidate's CV endpoints, together with a factory that
 * builds a ready-to-use instance. create() builds an OkHttp client with logging, 60-second
 * timeouts, an authentication interceptor and a token-refresh interceptor. It then builds Retrofit
 * with an RxJava2 call adapter and a Gson converter, based at the shared endpoint plus this
 * profile path. Upload and update each send a single multipart part. get() returns the parsed
 * list, and getById() returns the raw body.
 */
package com.britenix.b4work.data.profile.cv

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

interface CvApi : Api {

  companion object {

    /**
     * The trailing slash matters: Retrofit resolves relative paths like "cv/{id}" by appending
     * them to this base rather than replacing its last segment.
     */
    private const val URL = "core/app/v2/candidate/profile/"

    fun create(): CvApi {
      val interceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BASIC
      }
      // Application interceptors run in the order added, so logging sees each request first, then
      // authentication, then token refresh.
      val client = OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .connectTimeout(60L, TimeUnit.SECONDS)
        .readTimeout(60L, TimeUnit.SECONDS)
        .writeTimeout(60L, TimeUnit.SECONDS)
        .addInterceptor(AuthenticationInterceptor())
        .addInterceptor(RefreshTokenInterceptor(RefreshApi.create()))
        .build()
      // For example, getById("7") resolves to ENDPOINT followed by
      // "core/app/v2/candidate/profile/cv/7/multipart".
      return Retrofit.Builder()
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(client)
        .baseUrl("${ApiService.Factory.ENDPOINT}$URL")
        .build()
        .create(CvApi::class.java)
    }
  }

  @POST("cv/multipart")
  @Multipart
  suspend fun upload(@Part cv: MultipartBody.Part): Response<Unit>

  @POST("cv/{id}/multipart")
  @Multipart
  suspend fun update(@Path("id") id: String, @Part cv: MultipartBody.Part): Response<Unit>

  /**
   * Because the body is returned directly, a non-2xx response throws instead of returning.
   */
  @GET("cv")
  suspend fun get(): List<CvDto>

  @GET("cv/{id}/multipart")
  suspend fun getById(@Path("id") id: String): ResponseBody

  @DELETE("cv/{id}")
  suspend fun delete(@Path("id") id: String): Response<Unit>
}
