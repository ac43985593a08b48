/*
 * Logs each action through the injected logger with a ReAction prefix, then forwards it unchanged.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.data.CrashlyticsLog
import com.britenix.b4work.domain.redux.state.RState
import org.rekotlin.Middleware

class LoggingMiddleware(private val crashlytics: CrashlyticsLog) : BaseMiddleware() {

    val middleware: Middleware<RState> = { _, _ ->
        { next ->
            { action ->
                crashlytics.log("ReAction: $action")
                // Logged before any later handler runs.
                next(action)
            }
        }
    }
}
