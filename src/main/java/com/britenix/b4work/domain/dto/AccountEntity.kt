/*
 * Process-wide mutable copy of the account, filled from an AccountDto and exported as one.
 */
package com.britenix.b4work.domain.dto

object AccountEntity {
    var token: String = ""
    var expires: Long = 0
    var status: Status = Status.NOT_LOGGED

    val needToRefresh: Boolean
        get() = expires <= System.currentTimeMillis()

    fun fromDto(dto: AccountDto) {
        token = dto.token
        expires = dto.expires
        status = dto.status
    }

    fun toDto() = AccountDto(token, expires, status)
}
