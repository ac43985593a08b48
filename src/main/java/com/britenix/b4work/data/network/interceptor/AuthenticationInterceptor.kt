/*
 * Adds a bearer Authorization header to each request from the token of the stored account; a null
 * or blank token sends the request unchanged.
 */
package com.britenix.b4work.data.network.interceptor

import com.britenix.b4work.data.db.PreferenceHelper
import com.britenix.b4work.domain.dto.AccountEntity
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that adds the bearer token in every request, if any is available.
 */
class AuthenticationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // Reloaded on every request, so a newly saved token applies at once.
        val account = PreferenceHelper.getGson("PREF_KEY_ACCOUNT", AccountEntity.toDto())
        account.token?.let {
            if(it.isNotBlank() == true) {
                builder.header("Authorization", "Bearer $it")
            }
        }

        return chain.proceed(builder.build())
    }
}
