/*
 * Turns the store's notification state into the list the screen draws, and sends store actions for
 * paging, viewed marks, logo requests and analytics. newState runs on each store update: it builds
 * HistoryNotification items using the known companies, requests any missing logos, renders either
 * the list headed by a title entry or an empty view, then shows the loading flag and records
 * oldState. Paging reads currentPage and maxPages from the store, so loadMoreFrom depends on what
 * earlier page requests stored there. A click sends analytics, marks the item viewed, then either
 * shows an invitation error or hands the item's properties to NotificationManager.
 */
package com.britenix.b4work.newcode.presentation.profile.notifications

import android.os.Looper
import com.zallalor.library.analytics.Event
import com.britenix.b4work.domain.profile.dto.InvitationStatus
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.MarkNotificationAsViewedAction
import com.britenix.b4work.domain.redux.RequestCompanyLogos
import com.britenix.b4work.domain.redux.RequestNotificationsAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import com.britenix.b4work.newcode.presentation.notifications.NotificationManager
import com.britenix.b4work.newcode.presentation.notifications.NotificationType
import org.rekotlin.Store

class NotificationHistoryPresenter(
    ui: Contract,
    val store: Store<RState>
) : RPresenter<NotificationHistoryPresenter.Contract, RState>(ui, store) {

    interface Contract : RPresenter.View {
        fun renderNotificationList(list: List<HistoryNotification>)
        fun renderEmptyView(color: String)
        fun showITAError(it: InvitationStatus)
    }

    /**
     * Returning the whole state means newState runs on every state change, not only on changes to
     * notifications.
     */
    override fun selector(state: RState): RState = state

    override fun newState(state: RState) {
        super.newState(state)

        // Updates that arrive off the main thread are dropped with no rendering, and oldState is
        // not updated for them.
        if (Looper.myLooper() != Looper.getMainLooper()) return

        val notifications = state.notificationsState.notifications
            .map {
                HistoryNotification.fromDto(it, companyList = state.companies.companies)
            }

        // Companies whose logo is not known yet get their logos requested
        val logoMissingCompanyIds = notifications.filter { it.logoUrl.isBlank() }.map { it.companyId }
        // Ids are not deduplicated, so two logo-less notifications from one company put that
        // company's id in the request twice.
        if (logoMissingCompanyIds.isNotEmpty()) {
            dispatch(RequestCompanyLogos(ids = logoMissingCompanyIds))
        }

        if (notifications.isNotEmpty()) {
            // The title entry is prepended, so the adapter holds one more item than there are
            // notifications and position 0 is that header.
            ui?.renderNotificationList(listOf(HistoryNotification.title) + notifications)
        } else {
            // Falls back to a fixed grey when there is no selected company or it has no base
            // color.
            val color = state.companies.selectedCompany?.baseColor ?: "#303030"
            ui?.renderEmptyView(color)
        }

        ui?.showLoading(state.loading)
        oldState = state
    }

    fun refreshNotifications() {
        // Page 0 starts paging again from the beginning.
        dispatch(RequestNotificationsAction(nextPage = 0))
    }

    fun loadMoreFrom(position: Int) {
        val page = getNextPage(position)
        // Requests stop at maxPages: with currentPage 2 and maxPages 3, the next page is 3, which
        // is not below 3, so nothing is dispatched.
        if (page < store.state.notificationsState.maxPages) {
            dispatch(RequestNotificationsAction(page))
        }
    }

    private fun getNextPage(currentPosition: Int): Int {
        // Only whether the position is zero matters; any other position asks for the page after
        // the stored currentPage.
        return if (currentPosition == 0) {
            0
        } else {
            store.state.notificationsState.currentPage + 1
        }
    }

    fun notificationClicked(notification: HistoryNotification) {
        // Items with a blank id are ignored completely: no analytics, no viewed mark and no
        // action.
        if (notification.id.isBlank()) return

        sendAnalyticsEvent(notification)
        // Items already viewed are not marked again.
        if (!notification.viewed) dispatch(MarkNotificationAsViewedAction(notification.id))
        if (notification.hasInvitationError) {
            // When the invitation has an error, NotificationManager is not called; if the status
            // is null, nothing is shown at all.
            notification.invitationStatus?.let { ui?.showITAError(it) }
        } else {
            notification.properties?.let {
                // Missing properties are passed on as empty strings, not null.
                NotificationManager.executeNotificationAction(
                    id = notification.id,
                    type = it.type ?: "",
                    jobId = it.jobId ?: "",
                    statusId = it.statusId ?: "",
                    invitationId = it.invitationId ?: "",
                    companyId = it.companyId ?: "",
                    inscriptionId = it.inscriptionId ?: ""
                )
            }
        }
    }

    private fun sendAnalyticsEvent(notification: HistoryNotification) {
        // Only the part after the last dot is looked up, so "x.y.z" is looked up as "z".
        val type = NotificationType.get(notification.properties?.type?.parseType())
        when (type) {
            NotificationType.JOB_CLOSED -> {
                sendEvent("notification_history_closed_offer_clicked")
            }
            NotificationType.APPLY -> {
                // Invitation notifications are reported by their status; any other status sends no
                // event.
                when (notification.invitationStatus) {
                    InvitationStatus.PENDING -> {
                        sendEvent("notification_history_ita_clicked")
                    }
                    InvitationStatus.ACCEPTED -> {
                        sendEvent("notification_history_ita_already_accepted_clicked")
                    }
                    InvitationStatus.REJECTED -> {
                        sendEvent("notification_history_ita_already_rejected_clicked")
                    }
                    else -> {}
                }
            }
            NotificationType.JOB_ALERT -> {
                sendEvent("notification_history_alert_clicked")
            }
            NotificationType.NEW_CHANNEL -> {
                sendEvent("notification_history_new_channel_clicked")
            }
            NotificationType.STATUS_CHANGED -> {
                sendEvent("notification_history_status_changed_clicked")
            }
            NotificationType.INSCRIPTIONS_REVIEWED -> {
                sendEvent("notification_history_cv_seen_clicked")
            }
            else -> {}
        }
    }

    // Keeps only the part after the last dot
    private fun String.parseType() = this.split(".").last()

    private fun sendEvent(eventName: String) {
        // Wraps the name in an Event and sends it through the store, not straight to an analytics
        // library.
        dispatch(AnalyticsAction.SendEvent(event = Event(eventName)))
    }

    fun logError(error: Throwable) {
        dispatch(AnalyticsAction.LogError(error))
    }

}
