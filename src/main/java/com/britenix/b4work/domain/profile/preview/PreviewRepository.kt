/*
 * Contract whose one suspending call yields the full profile as a ProfileFullDto.
 */
package com.britenix.b4work.domain.profile.preview

import com.britenix.b4work.domain.profile.dto.ProfileFullDto

interface PreviewRepository {
    suspend fun get(): ProfileFullDto
}
