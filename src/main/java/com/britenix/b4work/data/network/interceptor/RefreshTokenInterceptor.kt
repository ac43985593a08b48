package com.britenix.b4work.data.network.interceptor

import com.britenix.b4work.data.db.PreferenceHelper
import com.britenix.b4work.data.network.RefreshApi
import com.britenix.b4work.domain.dto.AccountDto
import com.britenix.b4work.domain.dto.AccountEntity
import com.britenix.b4work.domain.dto.Status
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Interceptor that obtains a new token from the refresh API when the access token is invalid
 * or expired, and then retries the failed request with the newly retrieved token.
 */
class RefreshTokenInterceptor(private val refreshApi: RefreshApi) : Interceptor {
    companion object {
        private const val EXPIRED_ACCESS_TOKEN = "Expired Access Token"
        private const val INVALID_ACCESS_TOKEN = "Invalid access token"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val response: Response = chain.proceed(builder.build())
        if (response.isSuccessful.not()) {
            val code = response.code
            // Reading the body consumes it, so this response is closed and other failures
            // answer with a copy that carries the body already read.
            val responseBody = response.body?.string() ?: ""
            response.close()
            // Only a 401 whose body names an invalid or expired token, matched ignoring case,
            // triggers a refresh.
            if (code == 401 && (responseBody.contains(INVALID_ACCESS_TOKEN, true) ||responseBody.contains(EXPIRED_ACCESS_TOKEN, true))) {
                return chain.proceed(runBlocking {
                    try {
                        refreshApi.refreshToken()?.apply {
                            val account = AccountDto(
                                this.token,
                                this.expires.toLong(),
                                Status.LOGGED
                            )
                            AccountEntity.fromDto(account)
                            // Stored under the key AuthenticationInterceptor reads, so later
                            // requests also carry the new token.
                            PreferenceHelper.putGson("PREF_KEY_ACCOUNT", account)

                            if (account.token.isNotBlank()) {
                                builder.header("Authorization", "Bearer ${account.token}")
                            }
                        }
                        builder.build()
                    } catch (e: Exception) {
                        // A failed refresh retries the original request unchanged.
                        request
                    }
                })
            }
            // Any other failure is passed back as it came, with its body.
            return response.newBuilder().body(responseBody.toResponseBody(response.body?.contentType())).build()
        }
        return response
    }
}
