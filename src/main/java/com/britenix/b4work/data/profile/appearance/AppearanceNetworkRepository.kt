/*
 * Uploads a hex colour and reports HTTP success as a Boolean.
 */
package com.britenix.b4work.data.profile.appearance

import com.britenix.b4work.domain.profile.dto.appearance.AppearanceDataDto
import kotlinx.coroutines.delay

class AppearanceNetworkRepository(private val api: AppearanceApi) : AppearanceRepository {
    override suspend fun update(hexColor: String): Boolean {
        val response = api.upload(AppearanceDataDto(hexColor))
        // Adds 600 ms after every response, success or failure.
        delay(600L)
        return response.isSuccessful
    }
}
