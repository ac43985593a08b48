/*
 * Redux action that pairs a checked email string with its loaded EmailAccountStatusEntity.
 */
package com.britenix.b4work.domain.account

import com.britenix.b4work.domain.dto.EmailAccountStatusEntity
import com.britenix.b4work.domain.redux.Action

data class CheckEmailActionLoaded(val entity: EmailAccountStatusEntity, val email: String): Action()
