/*
 * Redux middleware that answers RgpdAction.Get by fetching the company's RGPD data through RgpdApi
 * and dispatching the outcome. Every action, including Get, still goes on to the next middleware.
 */
package com.britenix.b4work.data.rgpd

import com.britenix.b4work.data.middleware.BaseMiddleware
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.domain.rgpd.RgpdAction

import org.rekotlin.Action
import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

class RgpdMiddleware(private val api: RgpdApi) : BaseMiddleware() {

    private companion object {
        @Deprecated("")
        const val SUBSCRIBER_GET = "subscriber:get"
    }

    val middleware: Middleware<RState> = { dispatch, state ->
        { next ->
            { action ->
                when (action) {
                    is RgpdAction.Get -> {
                        get(action.companyId, dispatch)
                    }
                }
                // Runs after the request has been started, so the Get action reaches the reducers
                // while the fetch is still pending.
                next(action)
            }
        }
    }

    private fun get(companyId: String, dispatch: DispatchFunction) {
        api.get(companyId)
                .subscribeBy({}, { dto ->
                    if (dto.content.isNotEmpty()) {
                        dispatch(RgpdAction.GetSuccess(dto.toModel()))
                    } else {
                        dispatch(RgpdAction.GetEmpty)
                    }
                }, SUBSCRIBER_GET)
    }
}
