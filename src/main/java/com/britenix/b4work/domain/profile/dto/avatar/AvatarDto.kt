/*
 * Holds one avatar URL, with value equality from the data class.
 */
package com.britenix.b4work.domain.profile.dto.avatar

data class AvatarDto(val url: String)
