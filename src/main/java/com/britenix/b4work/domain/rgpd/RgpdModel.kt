/*
 * Immutable Rgpd data: text, a link with its label, a token, and flags for whether the checkbox is
 * visible and required.
 */
package com.britenix.b4work.domain.rgpd

data class RgpdModel(
        val text: String,
        val link: String,
        val linkLabel: String,
        val token: String,
        val checkVisible: Boolean,
        val checkRequired: Boolean
)
