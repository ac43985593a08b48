/*
 * A rekotlin middleware that turns appearance Get and Delete actions into API calls and later
 * dispatches their success or error actions. Every action, these included, is still forwarded to
 * next at once, so reducers see the request before its result. Calls go through subscribeBy from
 * BaseMiddleware with an error callback, a success callback and a subscriber key.
 */
package com.britenix.b4work.data.profile.appearance

import com.britenix.b4work.data.middleware.BaseMiddleware
import com.britenix.b4work.domain.profile.redux.appearance.AppearanceAction
import com.britenix.b4work.domain.profile.redux.appearance.AppearanceError
import com.britenix.b4work.domain.redux.state.RState
import org.rekotlin.Action

class AppearanceMiddleware(private val api: AppearanceApi) : BaseMiddleware() {
    /**
     * Curried as (dispatch, state) -> next -> action; the state getter is not read here.
     */
    val middleware: ((Action) -> Unit, () -> RState?) -> ((Action) -> Unit) -> (Action) -> Unit = { dispatch, state ->
        { next: (Action) -> Unit ->
            { action: Action ->
                when (action) {
                    is AppearanceAction.Get -> get(dispatch)
                    is AppearanceAction.Delete -> delete(dispatch)
                    else -> {}
                }
                // Runs after the call is only started, so the chain never waits for the network.
                next(action)
            }
        }
    }

    private fun get(dispatch: (Action) -> Unit) =
        api
            .get()
            .subscribeBy(
                { dispatch(AppearanceAction.GetError(AppearanceError.Default)) },
                { dispatch(AppearanceAction.GetSuccess(it)) },
                SUBSCRIBER_GET
            )

    private fun delete(dispatch: (Action) -> Unit) =
        api
            .delete()
            .subscribeBy(
                { dispatch(AppearanceAction.DeleteError) },
                { dispatch(AppearanceAction.DeleteSuccess) },
                SUBSCRIBER_UPDATE
            )

    private companion object {
        private const val SUBSCRIBER_GET = "subscriber:get"
        private const val SUBSCRIBER_ADD = "subscriber:add"
        private const val SUBSCRIBER_UPDATE = "subscriber:update"
    }
}
