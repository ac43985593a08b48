/*
 * Action carrying an email; the reducers act only on CheckEmailActionLoaded.
 */
package com.britenix.b4work.domain.account

import com.britenix.b4work.domain.redux.Action

data class CheckEmailAction(val email: String) : Action()
