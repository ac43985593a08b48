/*
 * Actions of the splash flow: GetAppStatusAction carries a DeepLink, BlockLoginAction an
 * AppStatus, AppStatusErrorAction a Throwable, and two deep-link errors are singletons carrying
 * nothing.
 */
package com.britenix.b4work.domain.splash

import com.britenix.b4work.domain.deeplink.DeepLink
import com.britenix.b4work.domain.dto.AppStatus
import com.britenix.b4work.domain.redux.Action
import com.britenix.b4work.domain.redux.ErrorAction

data class GetAppStatusAction(val data: DeepLink) : Action()

data class BlockLoginAction(val appStatus: AppStatus) : Action()

data class AppStatusErrorAction(override val error: Throwable) : ErrorAction(error)

object DeepLinkPathErrorAction : Action()

object DeepLinkValidateErrorAction : Action()
