/*
 * Declares the Retrofit endpoints that list, create, update and delete the candidate's
 * unregulated-education courses, and builds their client. create() builds a new OkHttp client with
 * logging, authentication and token-refresh interceptors in that order and 60-second timeouts,
 * under a base URL that ends in the education path. The list read throws on a non-2xx status,
 * while the three writes return raw responses for the caller to check.
 */
package com.britenix.b4work.data.profile.course

import com.britenix.b4work.data.network.Api
import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.data.network.RefreshApi
import com.britenix.b4work.data.network.interceptor.AuthenticationInterceptor
import com.britenix.b4work.data.network.interceptor.RefreshTokenInterceptor
import com.britenix.b4work.domain.profile.course.CourseDto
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
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CourseApi : Api {

    companion object {

        fun create(): CourseApi {
            val url = ApiService.Factory.ENDPOINT + PROFILE_URL
            val interceptor = HttpLoggingInterceptor().apply {
                // BASIC writes one line per request and one per response, without headers or
                // bodies.
                level = HttpLoggingInterceptor.Level.BASIC
            }
            val builder = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
            builder.addInterceptor(AuthenticationInterceptor())
            builder.addInterceptor(RefreshTokenInterceptor(RefreshApi.create()))
            val client = builder.build()
            val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .baseUrl(url)
                .build()
            return retrofit.create(CourseApi::class.java)
        }

        /**
         * The trailing slash lets Retrofit resolve unregulated-education beneath education/
         * instead of replacing that last segment.
         */
        private const val PROFILE_URL = "core/app/v2/candidate/profile/education/"

    }

    @GET("unregulated-education")
    suspend fun get(): List<CourseDto>

    @PUT("unregulated-education")
    suspend fun add(@Body dto: CourseDto): Response<Unit>

    /**
     * Retrofit URL-encodes id into a single path segment. Creating a course uses PUT on the
     * collection, while changing one uses POST on the item.
     */
    @POST("unregulated-education/{id}")
    suspend fun update(@Path("id") id: String, @Body dto: CourseDto): Response<Unit>

    @DELETE("unregulated-education/{id}")
    suspend fun delete(@Path("id") id: String): Response<Unit>

}
