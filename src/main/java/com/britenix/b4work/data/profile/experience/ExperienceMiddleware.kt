/*
 * Redux middleware that turns experience actions into requests on ExperienceApi and reports each
 * outcome to the store as a follow-up action. The middleware value has the curried shape rekotlin
 * expects: it takes dispatch and the state getter, then the next link, then each action. Get,
 * NoExperience, Add, Update and Delete each start one request through BaseMiddleware's
 * subscribeBy, tagged with a subscriber key. Every other action passes straight through. Results
 * arrive later, so success and error actions are sent back through dispatch rather than returned.
 */
package com.britenix.b4work.data.profile.experience

import com.britenix.b4work.data.middleware.BaseMiddleware
import com.britenix.b4work.domain.dto.profile.experience.ExperienceDto
import com.britenix.b4work.domain.profile.redux.experience.ExperienceAction
import com.britenix.b4work.domain.profile.redux.experience.ExperienceError
import com.britenix.b4work.domain.redux.state.RState

import org.rekotlin.Action

class ExperienceMiddleware(
    private val api: ExperienceApi
) : BaseMiddleware() {

    /**
     * Keys passed to subscribeBy with each request; this class only hands them over.
     */
    private companion object {
        const val SUBSCRIBER_GET = "subscriber:getExperience"
        const val SUBSCRIBER_NO_EXPERIENCE = "subscriber:noExperience"
        const val SUBSCRIBER_ADD = "subscriber:addExperience"
        const val SUBSCRIBER_UPDATE = "subscriber:updateExperience"
    }

    /**
     * The state getter is ignored because the handlers need only dispatch. The request starts
     * before next(action), so reducers see the request action first and the result action later.
     */
    val middleware: ((Action) -> Unit, () -> RState?) -> ((Action) -> Unit) -> ((Action) -> Unit) =
        { dispatch, _ ->
            { next ->
                { action ->
                    when (action) {
                        is ExperienceAction.Get -> {
                            getExperience(dispatch)
                        }
                        is ExperienceAction.NoExperience -> {
                            putNoExperience(dispatch)
                        }
                        is ExperienceAction.Add -> {
                            addExperience(action.dto, dispatch)
                        }
                        is ExperienceAction.Update -> {
                            updateExperience(action.id, action.dto, dispatch)
                        }
                        is ExperienceAction.Delete -> {
                            deleteExperience(action.id, dispatch)
                        }
                    }

                    // Runs for every action, handled or not; leaving it out would stop the chain
                    // for all actions.
                    next(action)
                }
            }
        }

    /**
     * Only this success action carries the response. Every failure maps to
     * ExperienceError.Default, so the cause is not forwarded.
     */
    private fun getExperience(dispatch: (Action) -> Unit) {
        subscribeBy(api.get(),
            onError = {
                dispatch(
                    ExperienceAction.GetError(ExperienceError.Default)
                )
            },
            onSuccess = {
                dispatch(
                    ExperienceAction.GetSuccess(it)
                )
            },
            SUBSCRIBER_GET
        )
    }

    /**
     * Failure here is reported with its own error value, NoExperienceError, rather than Default.
     */
    private fun putNoExperience(dispatch: (Action) -> Unit) {
        subscribeBy(
            api.noExperience(),
            onError = {
                dispatch(
                    ExperienceAction.NoExperienceError(ExperienceError.NoExperienceError)
                )
            },
            onSuccess = {
                dispatch(
                    ExperienceAction.NoExperienceSuccess
                )
            },
            SUBSCRIBER_NO_EXPERIENCE
        )
    }

    /**
     * The add, update and delete results carry no payload, and this middleware does not reload the
     * list after them.
     */
    private fun addExperience(dto: ExperienceDto, dispatch: (Action) -> Unit) {
        subscribeBy(api.add(dto),
            onError = {
                dispatch(
                    ExperienceAction.AddError
                )
            },
            onSuccess = {
                dispatch(
                    ExperienceAction.AddSuccess
                )
            },
            SUBSCRIBER_ADD
        )
    }

    private fun updateExperience(id: String, dto: ExperienceDto, dispatch: (Action) -> Unit) {
        subscribeBy(api.update(id, dto),
            onError = {
                dispatch(
                    ExperienceAction.UpdateError
                )
            },
            onSuccess = {
                dispatch(
                    ExperienceAction.UpdateSuccess
                )
            },
            SUBSCRIBER_ADD
        )
    }

    private fun deleteExperience(id: String, dispatch: (Action) -> Unit) {
        subscribeBy(api.delete(id),
            onError = {
                dispatch(
                    ExperienceAction.DeleteError
                )
            },
            onSuccess = {
                dispatch(
                    ExperienceAction.DeleteSuccess
                )
            },
            SUBSCRIBER_UPDATE
        )
    }

}
