/*
 * Shows the notification history in a vertical list with swipe-to-refresh. Koin supplies the
 * presenter, and the fragment passes itself in as a parameter. Adapter events (reaching the
 * bottom, item clicks, errors) and pull-to-refresh go to the presenter. The presenter calls back
 * through the Contract methods to render the list or the empty view, show a snackbar for a
 * reopened invitation, and toggle the refresh spinner.
 */
package com.britenix.b4work.newcode.presentation.profile.notifications

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.britenix.b4work.R
import com.britenix.b4work.domain.profile.dto.InvitationStatus
import com.britenix.b4work.newcode.presentation.appHome.BottomNavigator
import com.britenix.b4work.newcode.presentation.base.platform.RBasePFragment
import com.britenix.b4work.newcode.presentation.extensions.getBrandingButtonBackground
import com.britenix.b4work.newcode.presentation.extensions.getColor
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.extensions.showSnackbarInfo

import kotlinx.android.synthetic.main.fmt_notification_history.*

import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class NotificationHistoryFragment : RBasePFragment<NotificationHistoryPresenter>(),
    NotificationHistoryPresenter.Contract {

    override val layoutId = R.layout.fmt_notification_history

    override fun iniPresenter() {
        // Koin builds the presenter with this fragment as its constructor parameter.
        presenter = get { parametersOf(this) }
    }

    override fun setPresenterUi() {
        presenter.ui = this
    }

    /**
     * The adapter is created with the fragment, before any view exists. Its error lambda reads
     * presenter only when the adapter calls it.
     */
    private val adapter = NotificationHistoryAdapter { presenter.logError(it) }

    /*** INIT VIEWS ***/

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // RecyclerView
        notificationRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // When the adapter reports that the bottom was reached, its value goes to loadMoreFrom to
        // fetch the next page.
        adapter.onBottomReached { presenter.loadMoreFrom(it) }
        adapter.onItemClicked { presenter.notificationClicked(it) }
        notificationRecyclerView.adapter = adapter

        // Swipe to refresh
        notificationSwipeRefresh.setOnRefreshListener {
            // Pull-down reloads the list. The same call also runs at view creation, but only when
            // the adapter reports at most one item.
            presenter.refreshNotifications()
        }

        // Initial data set up
        renderNotificationList(listOf(HistoryNotification.title))

        // Empty view button opens the dashboard
        emptyNotificationsButton.setOnClickListener {
            (activity as BottomNavigator).openDashboard()
        }

        // Only load on the first entry
        if (adapter.itemCount <= 1) presenter.refreshNotifications()
    }

    /*** VIEW ***/

    override fun renderNotificationList(list: List<HistoryNotification>) {
        // Any submitted list hides the empty view and shows the list, even a list that holds only
        // the title row.
        adapter.submitList(list)

        emptyNotifications.hide()
        notificationRecyclerView.show()
    }

    override fun renderEmptyView(color: String) {
        // The button background is built from the color string the presenter supplies.
        emptyNotificationsButton.background = getBrandingButtonBackground(getColor(color))
        notificationRecyclerView.hide()
        emptyNotifications.show()
    }

    override fun showITAError(it: InvitationStatus) {
        // Only REJECTED and ACCEPTED show a message. PENDING and any other status do nothing.
        when (it) {
            InvitationStatus.REJECTED ->
                showSnackbarInfo(R.string.notification_history_ita_reopen_already_rejected_error)
            InvitationStatus.ACCEPTED ->
                showSnackbarInfo(R.string.notification_history_ita_reopen_already_accepted_error)
            else -> Unit
        }
    }

    override fun showLoading(loading: Boolean) {
        // The swipe-refresh spinner is the only loading indicator, used for both refreshes and
        // paging.
        notificationSwipeRefresh.isRefreshing = loading
    }
}
