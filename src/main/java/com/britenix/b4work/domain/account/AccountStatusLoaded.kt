/*
 * Action carrying the session Status that authReducer checks for LOGGED.
 */
package com.britenix.b4work.domain.account

import com.britenix.b4work.domain.dto.Status
import com.britenix.b4work.domain.redux.Action

data class AccountStatusLoaded(val authStatus: Status) : Action()
