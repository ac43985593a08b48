/*
 * Groups a username, password and AuthMode into one value.
 */
package com.britenix.b4work.domain.dto

data class LoginUserForm(
    val username: String,
    val password: String,
    val authMode: AuthMode,
)
