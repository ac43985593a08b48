/*
 * Sealed set of singleton NPS errors built on ErrorState.
 */
package com.britenix.b4work.domain.redux.state

import com.britenix.b4work.domain.error.ErrorState

sealed class NpsStateError : ErrorState() {
	object ServerError: NpsStateError()
	object SendRecordError: NpsStateError()
}
