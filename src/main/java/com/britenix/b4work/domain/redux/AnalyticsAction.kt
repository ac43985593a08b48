/*
 * Sealed action family whose two subtypes carry either an analytics event or a thrown error.
 */
package com.britenix.b4work.domain.redux

import com.zallalor.library.analytics.Event

sealed class AnalyticsAction : Action() {
    data class SendEvent(val event: Event) : AnalyticsAction()
    data class LogError(val error: Throwable) : AnalyticsAction()
}
