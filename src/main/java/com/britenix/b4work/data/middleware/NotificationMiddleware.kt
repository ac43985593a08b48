/*
 * Turns two notification actions into ApiService calls and dispatches the outcome as new actions.
 * Marking a notification viewed dispatches a success action followed by a company status request,
 * or an error action. Requesting notifications builds a paged request, filtered by the selected
 * company unless the default company is active, and dispatches the results or an error. Every
 * action, handled or not, is then forwarded to the next middleware.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.domain.profile.dto.NotificationFilter
import com.britenix.b4work.domain.profile.dto.NotificationPage
import com.britenix.b4work.domain.profile.dto.NotificationRequest
import com.britenix.b4work.domain.redux.MarkNotificationAsViewedAction
import com.britenix.b4work.domain.redux.MarkNotificationAsViewedErrorAction
import com.britenix.b4work.domain.redux.MarkNotificationAsViewedSuccessAction
import com.britenix.b4work.domain.redux.RequestCompanyStatusAction
import com.britenix.b4work.domain.redux.RequestNotificationErrorAction
import com.britenix.b4work.domain.redux.RequestNotificationsAction
import com.britenix.b4work.domain.redux.RequestNotificationsSuccessAction
import com.britenix.b4work.domain.redux.state.RState
import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

class NotificationMiddleware(val service: ApiService) : BaseMiddleware() {

    /**
     * Subscriber tags passed to subscribeBy, one per request kind.
     */
    companion object {
        const val MARK_NOTIFICATION = "MARK_NOTIFICATION"
        const val GET_NOTIFICATIONS = "GET_NOTIFICATIONS"
    }

    /**
     * dispatch and state come from the store; state is a function, so the company filter is read
     * when the request is built.
     */
    val middleware: Middleware<RState> = { dispatch, state ->
        { next ->
            { action ->
                when (action) {
                    is MarkNotificationAsViewedAction -> markNotificationAsViewed(action, dispatch)
                    is RequestNotificationsAction -> requestNotifications(action, state, dispatch)
                }
                // Runs for every action, after any request is started.
                next(action)
            }
        }
    }

    /**
     * Success dispatches two actions in this order: the success action with the same id, then
     * RequestCompanyStatusAction.
     */
    private fun markNotificationAsViewed(action: MarkNotificationAsViewedAction, dispatch: DispatchFunction) = service
            .markNotificationAsViewed(action.notificationId)
            .subscribeBy(
                    onError = { dispatch(MarkNotificationAsViewedErrorAction) },
                    onSuccess = {
                        dispatch(MarkNotificationAsViewedSuccessAction(action.notificationId))
                        dispatch(RequestCompanyStatusAction)
                    },
                    subscriber = MARK_NOTIFICATION
            )

    /**
     * The second success argument is nextPage != 0, e.g. page 0 gives false and page 2 gives true;
     * searchData is null when the state is null or no real company id is found.
     */
    private fun requestNotifications(action: RequestNotificationsAction,
                                     state: () -> RState?,
                                     dispatch: DispatchFunction) = service
            .getNotifications(
                    NotificationRequest(
                            page = NotificationPage(action.nextPage),
                            searchData = state()?.let(::getRealCurrentCompanyId)?.let(::NotificationFilter)
                    )
            )
            .subscribeBy(
                    onError = { dispatch(RequestNotificationErrorAction) },
                    onSuccess = { dispatch(RequestNotificationsSuccessAction(it.notifications, action.nextPage != 0, it.pages)) },
                    subscriber = GET_NOTIFICATIONS
            )

    // The default company yields no company filter
    private fun getRealCurrentCompanyId(state: RState): String? {
        val isDefaultCompany = state.companies.isDefaultCompany

        // Also null when no company is selected.
        return if (isDefaultCompany) null else state.companies.selectedCompany?.companyId
    }
}
