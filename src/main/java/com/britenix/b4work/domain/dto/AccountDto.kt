/*
 * Token, expiry and login status, with status defaulting to NOT_LOGGED.
 */
package com.britenix.b4work.domain.dto

data class AccountDto(
    val token: String,
    val expires: Long,
    val status: Status = Status.NOT_LOGGED
)
