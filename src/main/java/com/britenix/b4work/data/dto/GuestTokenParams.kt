/*
 * Immutable value of a type, an id and a secret; equality compares all three.
 */
package com.britenix.b4work.data.dto

data class GuestTokenParams(val type: String, val id: String, val secret: String)
