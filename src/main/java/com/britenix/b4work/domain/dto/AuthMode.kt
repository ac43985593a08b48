/*
 * Names the sign-in modes an AuthUserForm can carry; NATIVE is its default.
 */
package com.britenix.b4work.domain.dto

enum class AuthMode {
    NATIVE, GOOGLE, FACEBOOK, LINKEDIN
}
