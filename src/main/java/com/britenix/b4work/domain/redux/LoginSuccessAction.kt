/*
 * Action that carries an AccountDto; as a data class, equality compares that account.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.AccountDto

data class LoginSuccessAction(val account: AccountDto) : Action()
