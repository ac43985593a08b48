/*
 * Builds the Retrofit implementation of Api on an OkHttp client with 60-second connect, read and
 * write timeouts. Requests pass the logging, authentication and refresh-token interceptors in the
 * order they are added, and responses come back through them in reverse. The refresh interceptor
 * gets its own RefreshApi client.
 */
package com.britenix.b4work.data.network

import com.britenix.b4work.data.network.interceptor.AuthenticationInterceptor
import com.britenix.b4work.data.network.interceptor.RefreshTokenInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

interface Api {

    companion object {

        fun create(baseUrl: String = ApiService.Factory.ENDPOINT): Api {
            val log = HttpLoggingInterceptor()
            // NONE keeps headers and bodies of requests and responses out of the device log.
            log.level = HttpLoggingInterceptor.Level.NONE
            val builder = OkHttpClient.Builder()
                .addInterceptor(log)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
            builder.addInterceptor(AuthenticationInterceptor())
            builder.addInterceptor(RefreshTokenInterceptor(RefreshApi.create()))

            val okHttpClient = builder.build()
            // Retrofit requires baseUrl to end with "/" and throws at build otherwise. The RxJava2
            // adapter lets methods return Rx types, and Gson converts the bodies.
            return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .build()
                .create(Api::class.java)
        }
    }
}
