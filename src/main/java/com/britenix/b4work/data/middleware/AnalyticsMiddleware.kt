/*
 * Tracks analytics events and logs errors as a Redux middleware before passing each action along
 * the chain. Send-event actions read the selected company id from the current state and hand the
 * event to sentEvent, which adds that id when the event lacks one. The oldEvent field is shared
 * across all dispatches and lets sentEvent drop an event whose name repeats the last tracked one.
 * Error-bearing actions are only logged to crash reporting.
 */
package com.britenix.b4work.data.middleware

import com.zallalor.library.analytics.Event
import com.zallalor.library.analytics.ITracker
import com.britenix.b4work.data.CrashlyticsLog
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.AuthErrorAction
import com.britenix.b4work.domain.redux.ErrorAction
import com.britenix.b4work.domain.redux.ProfileLoadedAction
import com.britenix.b4work.domain.redux.state.RState
import org.rekotlin.Action
import org.rekotlin.Middleware

class AnalyticsMiddleware(private val tracker: ITracker, private val crashlytics: CrashlyticsLog) {

    /**
     * Name of the last event handed to the tracker; it changes only when an event is actually
     * tracked.
     */
    private var oldEvent = ""

    companion object {
        const val COMPANY_ID = "b4w_id_company"
    }

    val middleware: Middleware<RState> =
        { _, state ->
            { next ->
                { action ->
                    when (action) {
                        is AnalyticsAction.SendEvent -> {
                            // Read from the store at dispatch time; null when the state, its
                            // companies or the selected company are absent.
                            val companyId = state()?.companies?.selectedCompany?.companyId
                            sentEvent(action.event, companyId)
                        }
                        is AnalyticsAction.LogError -> {
                            crashlytics.log(action.error)
                        }
                        is ErrorAction -> {
                            crashlytics.log(action.error)
                        }
                        is AuthErrorAction -> {
                            crashlytics.log(action.error)
                        }
                        is ProfileLoadedAction -> {
                        }
                    }
                    // Runs after the side effects for every action, so reducers still receive
                    // analytics and error actions.
                    next(action)
                }
            }
        }

    // These events are tracked every time; any other event only when it differs from the previous one
    private fun sentEvent(event: Event, companyId: String?) {
        when (event.eventName) {
            "offer_applied", "offer_detail_view", "Offer_applied_bi_from_feed", "Offer_applied_bi_from_detail_view",
            "inscription_detail_view" -> {
                // A company id already set on the event wins; the state's id only fills a missing
                // or empty one.
                val currentCompanyId = event.bundle.getString(COMPANY_ID)
                if (currentCompanyId.isNullOrEmpty()) {
                    event.with(
                        COMPANY_ID, companyId
                    )
                }
                tracker.track(event)
                // Recording these names matters for deduplication: with A, A, offer_applied, A,
                // the second A is skipped but the last A is tracked again.
                oldEvent = event.eventName
            }
            else -> {
                if(event.eventName != oldEvent) {
                    val currentCompanyId = event.bundle.getString(COMPANY_ID)
                    if (currentCompanyId.isNullOrEmpty()) {
                        event.with(
                            COMPANY_ID, companyId
                        )
                    }
                    tracker.track(event)
                    oldEvent = event.eventName
                }
            }
        }
    }
}
