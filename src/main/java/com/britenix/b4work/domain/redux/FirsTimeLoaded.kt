/*
 * Action wrapping a single FirstTimeDto as its only data class property.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.redux.dto.FirstTimeDto

data class FirsTimeLoaded(val dto: FirstTimeDto) : Action()
