/*
 * Channel-search failures, kept within the shared ErrorState hierarchy.
 */
package com.britenix.b4work.domain.redux.state

import com.britenix.b4work.domain.error.ErrorState

sealed class SearchChannelError : ErrorState() {
    object ServerError: SearchChannelError()
}
