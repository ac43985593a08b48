/*
 * Contract whose suspending getPdf yields a nullable String.
 */
package com.britenix.b4work.domain.profile.share

interface ShareService {
    suspend fun getPdf(): String?
}
