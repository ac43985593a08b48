/*
 * Contract whose one suspending call returns the full profile for preview.
 */
package com.britenix.b4work.domain.profile.preview

import com.britenix.b4work.domain.profile.dto.ProfileFullDto

interface PreviewService {
    suspend fun getProfile(): ProfileFullDto
}
