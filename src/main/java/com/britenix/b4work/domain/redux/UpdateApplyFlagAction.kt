/*
 * Action with one Boolean, isFirstTime, which defaults to false when the caller omits it.
 */
package com.britenix.b4work.domain.redux

data class UpdateApplyFlagAction(val isFirstTime: Boolean = false): Action()
