/*
 * Names three validation states: validated, not requested and pending.
 */
package com.britenix.b4work.domain.dto

enum class ValidationStatus {VALIDATED, NOT_REQUESTED, PENDING}
