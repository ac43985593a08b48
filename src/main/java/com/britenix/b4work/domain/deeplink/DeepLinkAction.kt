/*
 * Redux action that carries a parsed DeepLink into the store.
 */
package com.britenix.b4work.domain.deeplink

import com.britenix.b4work.domain.redux.Action

data class DeepLinkAction(val data: DeepLink) : Action()
