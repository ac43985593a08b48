/*
 * Turns a selector request into a network call and then into store actions. The middleware reacts
 * only to RequestSelectorInformationAction, by calling requestSelector. On success, the response
 * is mapped into a success action carrying the privacy state, company models, scope flag and a
 * public banner. That is followed by a companies status request and a loaded action whose count
 * comes from selectorLoaded. A failed call dispatches only the error action.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.data.redux.toModel
import com.britenix.b4work.domain.dto.CompanySelector
import com.britenix.b4work.domain.dto.isClosedScope
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.redux.RequestAllCompaniesStatusAction
import com.britenix.b4work.domain.redux.RequestSelectorInformationAction
import com.britenix.b4work.domain.redux.RequestSelectorInformationErrorAction
import com.britenix.b4work.domain.redux.RequestSelectorInformationSuccessAction
import com.britenix.b4work.domain.redux.SelectorLoadedAction
import com.britenix.b4work.domain.redux.state.PrivacyPolicyState.AcceptedState
import com.britenix.b4work.domain.redux.state.RState
import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

class SelectorMiddleware(private val apiService: ApiService)
    : BaseMiddleware() {

    private companion object {
        @Deprecated("") const val ACCEPT_PRIVACY_POLICY = "acceptPrivacyPolicy"
    }

    val middleware: Middleware<RState> = { dispatch, state ->
        { next ->
            { action ->
                when (action) {
                    RequestSelectorInformationAction -> requestSelector(dispatch)
                }

                // Every action, including the selector request, is passed on to next, so later
                // middleware and reducers still receive it.
                next(action)
            }
        }
    }

    internal fun requestSelector(dispatch: DispatchFunction) {
        apiService.getCompaniesSelector().subscribeBy(
            { dispatch(RequestSelectorInformationErrorAction) },
            {
                // The same showB4WPP value drives the accepted state here, the banner's viewed
                // flag below and the unviewed count in selectorLoaded.
                val acceptedState = AcceptedState.get(it.showB4WPP)
                val companies = it.companies.map { it.toModel() }
                val isClosedScope = it.isClosedScope()
                val publicTalentBanner = CompanyUngruped.default(isClosedScope).apply {
                    publishedJobs = it.publishedJobs
                    // The banner counts as viewed only when showB4WPP is exactly 0.
                    viewed = it.showB4WPP == 0
                }
                dispatch(
                    RequestSelectorInformationSuccessAction(
                        acceptedState,
                        companies,
                        isClosedScope,
                        publicTalentBanner
                    )
                )
                // Both follow-up actions are dispatched only after the success action, in this
                // order.
                dispatch(RequestAllCompaniesStatusAction)
                dispatch(selectorLoaded(it))
            },
            ACCEPT_PRIVACY_POLICY
        )
    }

    // Counts one more unviewed item for the privacy policy banner unless it was accepted or the scope is closed
    internal fun selectorLoaded(it: CompanySelector): SelectorLoadedAction {
        // For example, take notViewedChannels 3, a showB4WPP not equal to ACCEPTED and an open
        // scope: the delta is 1 and the action carries 4. An accepted policy or a closed scope
        // keeps it at 3.
        var notViewedBannerDelta = if (it.showB4WPP == AcceptedState.ACCEPTED.getValue() || it.isClosedScope()) {
            0
        } else {
            1
        }
        return SelectorLoadedAction(it.companies.size, it.notViewedChannels + notViewedBannerDelta)
    }
}
