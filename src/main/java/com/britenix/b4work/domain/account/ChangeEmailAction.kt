/*
 * Action whose email authReducer stores as the ChangeEmail state.
 */
package com.britenix.b4work.domain.account

import com.britenix.b4work.domain.redux.Action

data class ChangeEmailAction(val email: String) : Action()
