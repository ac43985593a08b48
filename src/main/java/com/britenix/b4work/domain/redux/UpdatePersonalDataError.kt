/*
 * Action subclass whose only payload is a Throwable held as error.
 */
package com.britenix.b4work.domain.redux

data class UpdatePersonalDataError(val error: Throwable) : Action()
