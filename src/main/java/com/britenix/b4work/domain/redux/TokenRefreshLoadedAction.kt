/*
 * Action that carries an AccountDto, with equality and copy generated by the data class.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.AccountDto

data class TokenRefreshLoadedAction(val account: AccountDto) : Action()
