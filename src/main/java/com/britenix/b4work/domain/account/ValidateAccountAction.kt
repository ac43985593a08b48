/*
 * Redux action whose whole payload is a single hash string.
 */
package com.britenix.b4work.domain.account

import com.britenix.b4work.domain.redux.Action

data class ValidateAccountAction(val hash: String): Action()
