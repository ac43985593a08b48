/*
 * Pairs an account's validation status with its process type.
 */
package com.britenix.b4work.domain.dto

data class AccountStatusDto(val status: ValidationStatus, val processType: ProcessType)
