/*
 * Pairs a token string with a Long expires value; data-class equality covers both fields.
 */
package com.britenix.b4work.data.dto

data class TokenDto(val token: String, val expires: Long)
