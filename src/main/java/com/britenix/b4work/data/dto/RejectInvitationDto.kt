/*
 * Value pairing an integer code with a description text; data-class equality compares both.
 */
package com.britenix.b4work.data.dto

data class RejectInvitationDto(val code: Int, val description: String)
