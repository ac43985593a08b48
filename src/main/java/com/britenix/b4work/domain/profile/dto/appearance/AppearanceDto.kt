/*
 * Non-null color string paired with a non-null photo URL.
 */
package com.britenix.b4work.domain.profile.dto.appearance

data class AppearanceDto(val color: String, val photoUrl: String)
