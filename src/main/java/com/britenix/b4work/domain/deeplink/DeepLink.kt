/*
 * Turns an incoming Uri into one of three link kinds by comparing its host with the mutable
 * DEEP_LINK_HOST. A null Uri or any other host gives InvalidDeepLink.
 */
package com.britenix.b4work.domain.deeplink

import android.net.Uri

abstract class DeepLink {
    companion object {
        var DEEP_LINK_HOST = ""

        fun buildFromUri(uri: Uri?): DeepLink {
            if (uri == null || uri.host != DEEP_LINK_HOST) return InvalidDeepLink
            val segments = uri.pathSegments
            // The path /validate/abc gives ValidateDeepLink("abc"). A missing second segment gives
            // an empty hash, not InvalidDeepLink.
            return when (segments.firstOrNull()) {
                "profile" -> ProfileDeeplink
                "validate" -> ValidateDeepLink(segments.getOrElse(1) { "" })
                else -> InvalidDeepLink
            }
        }
    }
}

object InvalidDeepLink : DeepLink()

object ProfileDeeplink : DeepLink()

data class ValidateDeepLink(val hash: String) : DeepLink()
