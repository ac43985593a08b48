/*
 * Shows the user's channels in a bottom-sheet dialog and lets them pick, edit, delete or add one,
 * with a ChannelsPresenter making the decisions. Each onResume asks the presenter for data, and
 * the presenter calls back through the Contract methods, which update the binding and the
 * ChannelsAdapter. Taps in the adapter go back to the presenter. A delete opens a
 * DeleteChannelDialog, and its confirm or cancel answer comes back as an RxBus event. In-app
 * notifications are pushed into a coroutine channel whose handler shows each one for five seconds.
 * The hosting activity must implement the interaction listener.
 */
package com.britenix.b4work.newcode.presentation.appHome.channels

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.britenix.b4work.R
import com.britenix.b4work.databinding.FragmentChannelSelectorBinding
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.newcode.presentation.addcompany.AddChannelActivity
import com.britenix.b4work.newcode.presentation.base.BaseSheetDialogFragment
import com.britenix.b4work.newcode.presentation.dialogs.ConfirmPrivacyPolicyLegacyDialog
import com.britenix.b4work.newcode.presentation.eventBus.DeleteCompanyCancelEvent
import com.britenix.b4work.newcode.presentation.eventBus.DeleteCompanyEvent
import com.britenix.b4work.newcode.presentation.eventBus.RxBus
import com.britenix.b4work.newcode.presentation.extensions.dp
import com.britenix.b4work.newcode.presentation.extensions.getStatusBarHeightPx
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.notNull
import com.britenix.b4work.newcode.presentation.extensions.sendChannel
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.extensions.slideView
import com.britenix.b4work.newcode.presentation.notifications.InAppNotification
import com.britenix.b4work.newcode.presentation.notifications.NotificationAction
import com.britenix.b4work.newcode.presentation.notifications.NotificationManager
import com.britenix.b4work.newcode.presentation.notifications.NotificationType
import com.britenix.b4work.newcode.presentation.notifications.NotificationView
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

/**
 * Implements Contract so the presenter can drive the UI, and InAppNotificationInterface so
 * NotificationManager can hand it notifications once onResume registers it.
 */
class ChannelSelectorFragment : BaseSheetDialogFragment<ChannelsPresenter>(), ChannelsPresenter.Contract, NotificationManager.InAppNotificationInterface {

    /**
     * The hosting activity must implement this interface, or onAttach throws; onSelectorDetached
     * is called from onDetach.
     */
    interface ChannelSelectorFragmentInteractionListener {

        fun onSelectorDetached()
    }

    private lateinit var binding: FragmentChannelSelectorBinding

    private var channelAdapter: ChannelsAdapter? = null
    /**
     * Each onNext ends the two RxBus subscriptions made by the previous delete tap, so only the
     * latest dialog's answer reaches the presenter.
     */
    private val deleteDisposeBag = PublishSubject.create<Any>()

    private var listener: ChannelSelectorFragmentInteractionListener? = null

    /**
     * Read from the arguments in onCreate. In setupDialog it chooses the sheet height: with 4 or
     * more channels the sheet fills the screen below the status bar, and with 3 or fewer it
     * expands only to its own height.
     */
    var channelCount: Int = 0

    private lateinit var notificationView: NotificationView

    /**
     * Created when the fragment is constructed, using lifecycleScope. Notifications of type NONE
     * are dropped before anything is shown.
     */
    private val notifications: SendChannel<InAppNotification> = lifecycleScope.sendChannel {
        if (it.type == NotificationType.NONE) return@sendChannel
        // Needs the fragment view and its vAnchor child; if the view is null, the !! throws.
        val anchor: View = view?.findViewById<View>(R.id.vAnchor)!!
        notificationView.showNotification(
            anchor = anchor,
            title = it.title,
            message = it.message,
            action = it.action
        )
        // Keeps the message showing for 5 seg
        delay(5000)
        // Hides the notification
        notificationView.dismiss()
        // Keeps empty state of notification for 1 seg in order to handle visibility animation
        delay(1000)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context is cast to Activity before the listener check, so a context that is not an
        // Activity fails here with a cast exception.
        notificationView = NotificationView(context as Activity)

        if (context is ChannelSelectorFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    companion object {

        /**
         * Produces the same argument bundle as newInstance, for callers that pass arguments to the
         * fragment themselves, for example through navigation.
         */
        fun buildArgs(itemCount: Int) = bundleOf(
            ARG_CHANNELS_COUNT to itemCount
        )

        const val CHANNELS_TO_EXPAND = 4
        const val ARG_CHANNELS_COUNT = "item_count"

        fun newInstance(itemCount: Int): ChannelSelectorFragment {
            val fragment = ChannelSelectorFragment()
            val args = Bundle()
            args.putInt(ARG_CHANNELS_COUNT, itemCount)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, channelCount stays 0, so setupDialog takes the plain expanded branch.
        arguments?.let {
            channelCount = it.getInt(ARG_CHANNELS_COUNT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChannelSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is reloaded, for example after returning from
        // AddChannelActivity. It also registers this fragment again as the notification listener.
        presenter.requestSelectorInformation()
        NotificationManager.setListener(this)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(context, R.layout.fragment_channel_selector, null)
        dialog.setContentView(contentView)

        // The show listener runs once the sheet exists in the dialog, so its measured height can
        // be read below.
        dialog.setOnShowListener { di ->
            val activity = activity ?: return@setOnShowListener
            //packing a sheet into an FrameLayout container
            val bottomSheet = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                ?: return@setOnShowListener
            //setting this layout behavior
            val behavior = BottomSheetBehavior.from(bottomSheet)

            if (channelCount >= CHANNELS_TO_EXPAND) {
                // Full screen minus the status bar; for example, 2000 px minus a 60 px status bar
                // gives 1940. The same value is used as the peek height, so the collapsed sheet
                // stays at full height, and the recycler is tied to the parent's bottom so the
                // list fills the space.
                val targetHeight = activity.resources.displayMetrics.heightPixels - activity.getStatusBarHeightPx()
                bottomSheet.slideView(targetHeight, 150L)
                behavior.peekHeight = targetHeight
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.channelSelectorMain)
                constraintSet.connect(R.id.channel_selector_recycler_companies, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
                constraintSet.applyTo(binding.channelSelectorMain)
            } else {
                // The peek height is set to the sheet's current height, so dragging it does not
                // settle at a shorter collapsed size.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.peekHeight = bottomSheet.height
            }
        }
    }

    /**
     * hideEditCompany sets these same two listeners again after showEditCompany removes them.
     */
    private fun initListeners() {
        with(binding) {
            channelSelectorChannelItemAll.setOnClickListener {
                presenter.channelAllClicked()
            }
            channelSelectorButtonRoundedAddCompany.setOnClickListener {
                presenter.addCompanyClicked()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener?.onSelectorDetached()
    }

    private fun initCompanyItems(companies: List<CompanyUngruped>, closedScope: Boolean) {
        // The entry with companyId "b4work" is never listed. The first call builds the adapter and
        // later calls only replace its items, so closedScope only matters on the first call.
        val filteredCompanies = companies.filter { it.companyId != "b4work" }

        if (channelAdapter.notNull()) {
            updateAdapter(filteredCompanies)
        } else {
            setUpAdapter(filteredCompanies, closedScope)
        }
    }

    private fun setUpAdapter(companies: List<CompanyUngruped>, closedScope: Boolean) {

        // Choosing a company tells the presenter first, then closes the sheet.
        val closeCompanyListener =
            {
                    company: CompanyUngruped ->
                presenter.onCompanyListSelected(company)
                this@ChannelSelectorFragment.dismiss()
            }
        val onEditCompany = presenter::onEditCompanySelected
        val onEditCompanyCanceled = presenter::onEditCompanyCanceled
        // Both event listeners are subscribed before the dialog opens, so its confirm or cancel
        // event is not missed; both end when the next delete starts (the dialog may close with no
        // event) or at takeUntil(disposeBag).
        val onDeleteCompany = { company: CompanyUngruped->
            deleteDisposeBag.onNext(Unit)
            RxBus.listen(DeleteCompanyEvent::class.java).takeUntil(deleteDisposeBag).takeUntil(disposeBag).subscribe {
                // Passes on the company id carried by the event, not the id of the row that was
                // tapped.
                presenter.onDeleteCompanyConfirmed((it as DeleteCompanyEvent).companyId)
            }

            RxBus.listen(DeleteCompanyCancelEvent::class.java).takeUntil(deleteDisposeBag).takeUntil(disposeBag).subscribe {
                presenter.onDeleteCompanyCanceled((it as DeleteCompanyCancelEvent).companyId)
            }

            presenter.onDeleteCompanyClicked(company.companyId)
            val deleteChannelDialog = DeleteChannelDialog()
            deleteChannelDialog.arguments =
                DeleteChannelDialog.buildArgs(company.companyId, company.companyName)
            deleteChannelDialog.show(childFragmentManager, "DELETE")
        }

        // The adapter receives four callbacks: select, edit, cancel edit, and delete.
        channelAdapter = ChannelsAdapter(
            closeCompanyListener,
            onEditCompany,
            onEditCompanyCanceled,
            onDeleteCompany
        )
        binding.channelSelectorRecyclerCompanies.run {
            adapter = channelAdapter
            layoutManager = LinearLayoutManager(this.context)
            // Adds a bottom margin after the last row: a dimension resource in open scope, or 8 dp
            // in closed scope.
            if (!closedScope) {
                val comment = this.resources.getDimension(R.dimen.channel_selector_last_item_margin).toInt()
                addItemDecoration(LastItemMarginItemDecorator(comment))
            } else {
                addItemDecoration(LastItemMarginItemDecorator(8.dp))
            }
        }

        // Items are set after the adapter and layout manager are attached; notifyDataSetChanged
        // redraws every row.
        channelAdapter?.items = companies
        channelAdapter?.notifyDataSetChanged()
    }

    private fun updateAdapter(companies: List<CompanyUngruped>) {
        channelAdapter?.items = companies
        channelAdapter?.notifyDataSetChanged()
    }

    override fun iniPresenter() {
        // The presenter comes from Koin, with this fragment passed as its creation parameter.
        presenter = getKoin().get { parametersOf(this) }
    }

    override fun setPresenterUi() {
        presenter.ui = this
    }

    /**
     * In closed scope, the "all channels" group and the add button are hidden. Otherwise only the
     * group is shown again, so the add button's visibility is not restored here.
     */
    override fun setUpAllChannelItem(closeScope: Boolean, viewed: Boolean, checkShowAll: Boolean, publishedJobs: Int) {
        if (closeScope) {
            binding.channelSelectorGroupAllChannel.hide()
            binding.channelSelectorButtonRoundedAddCompany.hide()
        } else {
            binding.channelSelectorGroupAllChannel.show()
            binding.channelSelectorChannelItemAll.setupView(viewed, checkShowAll, publishedJobs)
        }
    }

    override fun showCompanies(list: List<CompanyUngruped>, closedScope: Boolean) {
        binding.channelSelectorGroupCompaniesList.show()
        initCompanyItems(list, closedScope)
    }

    override fun showEditCompany(company: CompanyUngruped) {
        // While a company is being edited, the "all" item and the add button are disabled and lose
        // their click listeners, so neither can start another action. companyEdited tells the
        // adapter which row is in edit mode.
        binding.channelSelectorChannelItemAll.disable()
        binding.channelSelectorChannelItemAll.setOnClickListener(null)
        binding.channelSelectorButtonRoundedAddCompany.isEnabled = false
        binding.channelSelectorButtonRoundedAddCompany.setOnClickListener(null)
        channelAdapter?.companyEdited = company
        channelAdapter?.notifyDataSetChanged()
    }

    override fun hideEditCompany() {
        // Reverses showEditCompany: it re-enables both views, re-attaches the same actions as
        // initListeners, and clears the edited row.
        binding.channelSelectorChannelItemAll.enable()
        binding.channelSelectorChannelItemAll.setOnClickListener {
            presenter.channelAllClicked()
        }
        binding.channelSelectorButtonRoundedAddCompany.isEnabled = true
        binding.channelSelectorButtonRoundedAddCompany.setOnClickListener {
            presenter.addCompanyClicked()
        }
        channelAdapter?.companyEdited = null
        channelAdapter?.notifyDataSetChanged()
    }

    override fun showRemoveChannelNotification(companyName: String) {
        // Uses type REMOVE_CHANNEL so the notification handler does not drop it; the trailing
        // lambda gives it an action that does nothing.
        showNotification(
            InAppNotification(
                getString(R.string.channels_delete_title_notification, companyName),
                getString(R.string.channels_delete_desc_notification),
                type = NotificationType.REMOVE_CHANNEL
            ) {}
        )
    }

    override fun hideCompanies() {
        binding.channelSelectorGroupCompaniesList.hide()
    }

    override fun openChannelAll() {
        // Tells the presenter the default company was chosen, then closes the sheet.
        presenter.onDefaultCompanySelected()
        dismiss()
    }

    override fun openPrivacyDisclaimer(from: String) {
        findNavController().navigate(
            R.id.action_company_selector_to_confirmPrivacyPolicyDialog,
            ConfirmPrivacyPolicyLegacyDialog.buildArgs(from)
        )
    }

    override fun openAddChannelList() {
        AddChannelActivity.startActivity(activity as Context)
    }

    override fun displayPrivacyError() {
        // Shows the generic error dialog and then closes the selector.
        showGenericDialogError()
        dismiss()
    }

    override fun close() {
        dismiss()
    }

    override val layoutId = R.layout.fragment_channel_selector

    override fun showNotification(notification: InAppNotification) {
        // send is a suspending call, so it is wrapped in a coroutine on lifecycleScope and the
        // caller returns at once.
        lifecycleScope.launch {
            notifications.send(notification)
        }
    }

    /**
     * Notification actions are ignored in this fragment.
     */
    override fun handleNotificationAction(action: NotificationAction) {
        // No-op
    }
}
