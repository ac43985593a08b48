/*
 * Hosts the offer feed and acts as the view for OfferPresenter. User actions such as reaching the
 * list's end, pull to refresh, search, sort, filter tags and card clicks go to the presenter,
 * which calls back through Contract methods to fill the list, switch between loading, empty and
 * content states, and scroll. Sorting by distance runs through a chain: spinner selection, a
 * permission check through PermissionManager, GeoLocationManager, then onLocationChange, which
 * sends a sort that carries the location. sortType holds the current sort id and is shared by the
 * spinner listener and the permission outcomes.
 */
package com.britenix.b4work.newcode.presentation.jobs

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.britenix.b4work.R
import com.britenix.b4work.databinding.FmtOfferDashboardBinding
import com.britenix.b4work.domain.dto.offer.FilterParam
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.model.offers.LocationModel
import com.britenix.b4work.domain.model.offers.OfferSortModel
import com.britenix.b4work.domain.redux.reducers.Branding
import com.britenix.b4work.newcode.common.GeoLocationManager
import com.britenix.b4work.newcode.common.OffersSortEnum
import com.britenix.b4work.newcode.common.PermissionManager
import com.britenix.b4work.newcode.presentation.alerts.create.CreateAlertFragment
import com.britenix.b4work.newcode.presentation.applyOffer.ApplyViewFragment
import com.britenix.b4work.newcode.presentation.components.FilterTagView
import com.britenix.b4work.newcode.presentation.extensions.getColor
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.onClick
import com.britenix.b4work.newcode.presentation.extensions.replaceFragment
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.extensions.showAlertDialog
import com.britenix.b4work.newcode.presentation.extensions.toggleVisibility
import com.britenix.b4work.newcode.presentation.jobs.offerDetail.OfferDetailFragment
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

@Suppress("DEPRECATION")
private fun String.getHtmlText(): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }

/**
 * The Explorer tab's root: the paged offer feed with search, filters, sort and the alert creator.
 */
class OfferFragment : ApplyViewFragment<OfferPresenter>(), OfferPresenter.Contract, OfferItemListener,
    PermissionManager.PermissionManagerListener, GeoLocationManager.GeoLocationManagerListener {

    override val layoutId = R.layout.fmt_offer_dashboard
    override val isDetailView: Boolean = false

    private lateinit var binding: FmtOfferDashboardBinding
    /**
     * Built with this fragment as its OfferItemListener, so card, apply, discard and share clicks
     * arrive at the overrides below.
     */
    private val adapter = OfferAdapter(this)
    private var permissionManager: PermissionManager? = null
    private var geoLocationManager: GeoLocationManager? = null
    /**
     * Starts as RECENT's id, and onItemSelected returns early whenever the chosen sort already
     * matches it.
     */
    private var sortType: String = OffersSortEnum.RECENT.id

    override fun iniPresenter() {
        // Koin resolves the presenter with this fragment and lifecycleScope as parameters.
        presenter = get { parametersOf(this, lifecycleScope) }
    }

    override fun setPresenterUi() {
        presenter.ui = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding must be set before presenter.onViewCreated, since the presenter may call
        // Contract methods right away and they all use binding.
        binding = FmtOfferDashboardBinding.bind(view)
        presenter.onViewCreated()
        permissionManager = PermissionManager(this, activity, this)

        binding.recyclerView.adapter = adapter
        // The adapter passes the bound position, but only the fact that the end was reached goes
        // to the presenter.
        adapter.onBottomReached { presenter.onScrollLimitReached() }
        binding.swipeRefresh.setOnRefreshListener { presenter.onRefreshPulled() }
        binding.ivFilter.onClick { presenter.onFilterClicked() }

        binding.tvSearchHint.onClick { binding.rlSearchContainer.showKB("") }
        // The overlay is hidden before the filter runs, so the keyboard and overlay close as the
        // new results load.
        binding.rlSearchContainer.submitListener {
            binding.rlSearchContainer.hide()
            presenter.filterByKeyword(it)
        }
        binding.rlSearchContainer.onHistoryItemRemoved { presenter.removeSearchHistoryItem(it) }

        binding.lytEmpty.btnStartAgain.onClick { presenter.resetFilters() }
        binding.lytEmpty.btnChangeFilter.onClick { goFilterView() }

        setupSortSpinner()
        // Embeds the alert creator in create_alert_feed_layout, tagged with currentScreen
        // "job_feed".
        replaceFragment(R.id.create_alert_feed_layout, CreateAlertFragment().apply { currentScreen = "job_feed" })
    }

    override fun onResume() {
        super.onResume()
        // geoLocationManager exists only after a location permission grant, so until then these
        // calls do nothing.
        geoLocationManager?.onResume()
    }

    override fun onPause() {
        geoLocationManager?.onPause()
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun setupSortSpinner() {
        val labels = OffersSortEnum.values().map { getString(it.nameResId) }
        binding.offerDashboardSpinnerSort.adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, labels)
        binding.offerDashboardSpinnerSort.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Spinner positions map straight to values() indexes, because the labels were
                // built from values() in the same order.
                val sort = OffersSortEnum.values()[position]
                // The first call comes from setting the adapter, not from the user.
                if (sort.id == sortType) return
                // sortType is updated before requestLocation, so onLocationChange later sends the
                // DISTANCE id along with the location.
                presenter.trackOffersSorted(position)
                sortType = sort.id
                // Distance sorting waits for a location fix. Every other sort is sent to the
                // presenter at once with no location.
                if (sort == OffersSortEnum.DISTANCE) requestLocation()
                else presenter.updateSort(OfferSortModel(sortType))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun requestLocation() {
        // If permission is already held, the grant path runs directly with the same request code;
        // otherwise it runs from the permission result.
        if (permissionManager?.checkPermissions(LOCATION_PERMISSIONS) == true) onGrantedPermissions(REQUEST_CODE_LOCATION_SORT)
        else permissionManager?.requestPermissions(LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION_SORT)
    }

    override fun onGrantedPermissions(requestId: Int) {
        presenter.trackAcceptedPermissions(requestId)
        // The manager is created on the first grant and reused. If GPS is on, resuming it starts
        // updates; if not, enableGps is asked to turn it on under the same request code.
        val manager = geoLocationManager ?: GeoLocationManager(this, requireContext(), this).also { geoLocationManager = it }
        if (manager.isGpsEnable()) manager.onResume() else manager.enableGps(requestId)
    }

    override fun onNoGrantedAfterCheck(requestId: Int) {}

    override fun onNoGrantedAfterRequest(requestId: Int) {
        presenter.trackDeniedPermissions(requestId)
        // Because resetSortToRecent sets sortType before setSelection, the selection event it
        // causes returns early, and no tracking or sort update is sent.
        resetSortToRecent()
    }

    override fun onDontAskAgain(requestId: Int) {
        resetSortToRecent()
        showAlertDialog(
            msg = getString(R.string.b4work_geolocation_permission_disabled_modal_first_desc),
            positiveClicked = { presenter.trackDontAskOkModal(requestId) }
        )
    }

    override fun onLocationChange(location: Location) {
        // Pausing after the first fix means each distance request sends one location; a later
        // request resumes the manager through onGrantedPermissions.
        geoLocationManager?.onPause()
        presenter.updateSort(OfferSortModel(sortType, LocationModel(location)))
    }

    private fun resetSortToRecent() {
        sortType = OffersSortEnum.RECENT.id
        binding.offerDashboardSpinnerSort.setSelection(OffersSortEnum.RECENT.ordinal)
    }

    override fun getSortSpinnerPosition(): Int = binding.offerDashboardSpinnerSort.selectedItemPosition

    /**
     * All tags are rebuilt from the map each time, and each tag's remove action sends its own key.
     * The container is shown even when the map is empty.
     */
    override fun addFilterTags(filter: Map<String, FilterParam>) {
        binding.llFilterTagContainer.removeAllViews()
        filter.forEach { (key, param) ->
            binding.llFilterTagContainer.addView(FilterTagView(requireContext()).apply {
                setupView(param.label) { presenter.removeFilter(key) }
            })
        }
        binding.hsvFilter.show()
    }

    override fun removeTags() {
        binding.llFilterTagContainer.removeAllViews()
        binding.hsvFilter.hide()
    }

    override fun setFilterIconColor(hasFilter: Boolean) {
        // The filter icon is tinted with the brand color while filters are active, and the tint is
        // cleared otherwise.
        if (hasFilter) binding.ivFilter.setColorFilter(getColor(Branding)) else binding.ivFilter.clearColorFilter()
    }

    override fun goFilterView() {
        findNavController().navigate(R.id.searchFragment)
    }

    /**
     * filterParams is not read here; the distance filter reuses the location chain, which ends in
     * an updateSort call with the current sortType.
     */
    override fun loadDistanceFilterOffer(filterParams: FilterParam) {
        requestLocation()
    }

    override fun addKeywordAndIconColor(text: String) {
        binding.tvSearchHint.text = text
        // The keyword goes to both the hint label and the overlay field, so reopening the overlay
        // starts from it.
        binding.rlSearchContainer.setText(text)
    }

    override fun hideAlertCreation(hide: Boolean) {
        binding.createAlertFeedLayout.toggleVisibility(!hide)
    }

    override fun onDiscardSuccess(position: Int) {
        adapter.notifyItemRemoved(position)
    }

    /**
     * Shares a plain-text message built from title and company through the system chooser.
     */
    override fun shareOffer(title: String, company: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.offer_share_text, title, company))
        startActivity(Intent.createChooser(intent, getString(R.string.carddetail_share)))
    }

    override fun showDiscardDialog(id: String, position: Int) {
        // Only the positive button forwards id and position to the presenter; cancel does nothing.
        showAlertDialog(
            msg = getString(R.string.offer_discard_alert),
            okText = getString(R.string.offer_discard_alert_discard),
            neutralText = getString(R.string.general_cancel),
            positiveClicked = { presenter.onDiscardDialogClicked(id, position) }
        )
    }

    override fun submitList(it: List<Offer>) {
        adapter.submitList(it)
    }

    override fun updateSearchHistory(history: List<SearchHistoryItem>) {
        binding.rlSearchContainer.searchHistory = history
    }

    override fun scrollToStart() {
        binding.offersNestedScroll.scrollTo(0, 0)
    }

    override fun showSkeleton() {
        binding.lytLoading.show()
        binding.lytLoading.startShimmer()
    }

    override fun hideSkeleton() {
        binding.lytLoading.stopShimmer()
        binding.lytLoading.hide()
    }

    override fun showContent() = binding.swipeRefresh.show()

    override fun hideContent() = binding.swipeRefresh.hide()

    override fun showEmptyView() = binding.lytEmpty.root.show()

    override fun hideEmptyView() = binding.lytEmpty.root.hide()

    override fun showRefresh() {
        binding.swipeRefresh.isRefreshing = true
    }

    override fun hideRefresh() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun openOfferDetail(offer: Offer) {
        findNavController().navigate(R.id.offer_detail_graph, OfferDetailFragment.buildArgs(offer))
    }

    override fun onItemClicked(position: Int, offer: Offer) {
        // The presenter records the tapped position before the detail screen opens.
        presenter.updateItemPosition(position)
        openOfferDetail(offer)
    }

    override fun onApplyClicked(position: Int, offer: Offer) {
        presenter.onApplyClicked(offer, position)
    }

    override fun onDiscardClicked(position: Int, id: String) {
        presenter.onDiscardClicked(id, position)
    }

    override fun onShareClicked(offer: Offer) {
        presenter.onShareClicked(offer)
    }

    override fun fullScrollDown() {
        binding.offersNestedScroll.fullScroll(NestedScrollView.FOCUS_DOWN)
    }

    /**
     * Returns null when the row at that position is not currently laid out.
     */
    override fun getViewByPosition(position: Int): View? =
        binding.recyclerView.layoutManager?.findViewByPosition(position)

    override fun scrollToPosition(position: Int) {
        // Does nothing when the row has no view. Otherwise it scrolls the outer NestedScrollView
        // to the row's top.
        getViewByPosition(position)?.let { binding.offersNestedScroll.smoothScrollTo(0, it.top) }
    }

    companion object {
        /**
         * Only fine location is requested. Request code 1 travels through the permission and GPS
         * callbacks as requestId.
         */
        private val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        private const val REQUEST_CODE_LOCATION_SORT = 1
    }
}
