/*
 * Groups four Boolean show flags into one immutable value with value equality.
 */
package com.britenix.b4work.domain.redux.dto

data class FirstTimeDto(
    val showApplyAlert: Boolean,
    val showDiscard: Boolean,
    val showAfterApply: Boolean,
    val showHomeTooltip: Boolean
)
