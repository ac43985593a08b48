/*
 * Payload-free action that neither reducer shown matches, so neither reducer changes any state.
 */
package com.britenix.b4work.domain.account

import com.britenix.b4work.domain.redux.Action

object CheckAccountStatusAction : Action()
