/*
 * Pairs a profile's social link URL with the network it belongs to.
 */
package com.britenix.b4work.domain.profile.social

data class SocialDto(
    val origin: SocialOrigin,
    val url: String
)
