/*
 * Runs the search filter screen: a keyword field plus three picker groups (location, activity,
 * conditions), each pick or clear going to the presenter, which calls back through the Contract
 * methods. The presenter supplies spinner options through submitTaxonomies and onChildTaxonomies,
 * and restores a saved filter through setupView. The location group couples its spinners: a set
 * country disables distance, a set distance disables country, and clearing either re-enables the
 * others. Picking a distance starts a location permission check, and every denial path clears the
 * distance picker again.
 */
package com.britenix.b4work.newcode.presentation.filterview

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.Taxonomy
import com.britenix.b4work.domain.dto.TaxonomyDto
import com.britenix.b4work.domain.dto.TaxonomyType
import com.britenix.b4work.domain.dto.offer.FilterParam
import com.britenix.b4work.newcode.navigateSafe
import com.britenix.b4work.newcode.common.AlertDialogManager
import com.britenix.b4work.newcode.common.PermissionManager
import com.britenix.b4work.newcode.presentation.base.platform.RBasePFragment
import com.britenix.b4work.newcode.presentation.extensions.getBrandingButtonBackground
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.extensions.hideKeyboard
import kotlinx.android.synthetic.main.b4w_toolbar.*
import kotlinx.android.synthetic.main.fmt_search_filter.*
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class SearchFragment : RBasePFragment<SearchPresenter>(), SearchPresenter.Contract,
    PermissionManager.PermissionManagerListener {
    /**
     * Created in onViewCreated; being nullable, the ?. calls on it do nothing before the view
     * exists.
     */
    private var permissionManager: PermissionManager? = null

    override
    val layoutId = R.layout.fmt_search_filter

    /**
     * Lazy so the NavController is looked up on first use in showEmptyView, when the fragment is
     * attached, not at construction.
     */
    private val navController by lazy { findNavController() }

    companion object {
        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        /**
         * Request id passed to requestPermissions and compared in each PermissionManager callback,
         * so other request ids are ignored.
         */
        const val REQUEST_CODE_LOCATION_SORT = 1
    }

    override fun iniPresenter() {
        // Koin builds the presenter with this fragment as its constructor parameter.
        presenter = get<SearchPresenter> { parametersOf(this) }
    }

    override fun setPresenterUi() {
        presenter.ui = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built before onItemSelected registers the distance listener that reads it.
        permissionManager = PermissionManager(this, activity, this)
        jvQuery.showDivider()
        jvQuery.setImeOptions(EditorInfo.IME_ACTION_DONE)

        onItemSelected()
        setComponentIcon()
        setToolbar()
        setClickListeners()
        setClearListeners()

        // The callback forwards the parent id picked in the location group to
        // presenter.getChildTaxonomy; onChildTaxonomies fills the second location spinner.
        fcv_location.setDependency(isLinked = true) { parentId: Int ->
            presenter.getChildTaxonomy(parentId)
        }

        btb_action.setBackground(getBrandingButtonBackground())
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding is required; without it PermissionManager never learns the result and none of
        // the grant or denial callbacks below run.
        permissionManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun submitTaxonomies(it: TaxonomyDto) {

        // Posted to the view's queue so spinners update on the UI thread; if the view is already
        // gone, the update is dropped. The second location spinner is absent here because it holds
        // children of the chosen country.
        view?.post {
            fcv_location.setFirstSpinnerItems(it.countryToxonomies)
            fcv_location.setThirdSpinnerItems(distances)
            fcv_activity.setFirstSpinnerItems(it.areaToxonomies)
            fcv_activity.setSecondSpinnerItems(it.sectorToxonomies)
            fcv_conditions.setFirstSpinnerItems(it.workTimeToxonomies)
            fcv_conditions.setSecondSpinnerItems(it.contractToxonomies)
        }
    }

    /**
     * Rebuilt from resources on each access: an array entry of 10 becomes a Taxonomy with id 10, a
     * label formatted with 10 and the DISTANCE type.
     */
    private val distances: List<Taxonomy>
        get() = resources.getIntArray(R.array.filter_distances).map {
            Taxonomy(
                id   = it,
                label = getString(R.string.filter_distance_item_km, it),
                type = TaxonomyType.DISTANCE.value,
            )
        }

    override fun onChildTaxonomies(taxonomies:List<Taxonomy>) {
        fcv_location.setSecondSpinnerItems(taxonomies)
    }

    override fun setupView(filter: Map<String, FilterParam>) {

        // Waits 500 ms before restoring; the ?. calls skip views that no longer exist when the
        // block runs. A restored country requests its children and disables distance, while a
        // restored distance disables country, mirroring the rules in setClearListeners.
        view?.postDelayed(
            {
                filter["keyWords"]?.let { keyWords -> jvQuery?.setText(keyWords.label) }
                filter[TaxonomyType.COUNTRY.value]?.let { country ->
                    fcv_location?.setFirstPickerText(country.label)
                    fcv_location?.setFirstSpinnerItem(country.id)
                    presenter.getChildTaxonomy(country.id)
                    fcv_location?.enableThirdSpinner(false)
                }
                filter[TaxonomyType.PROVINCE.value]?.let { province ->
                    fcv_location?.setSecondPickerText(province.label)
                }
                filter[TaxonomyType.DISTANCE.value]?.let { distance ->
                    fcv_location?.setThirdPickerText(distance.label)
                    fcv_location?.setThirdSpinnerItem(distance.id)
                    fcv_location?.enableFirstSpinner(false)
                }
                filter[TaxonomyType.AREA.value]?.let { area ->
                    fcv_activity?.setFirstPickerText(area.label)
                }
                filter[TaxonomyType.SECTOR.value]?.let { sector ->
                    fcv_activity?.setSecondPickerText(sector.label)
                }
                filter[TaxonomyType.WORKTIME.value]?.let { worktime ->
                    fcv_conditions?.setFirstPickerText(worktime.label)
                }
                filter[TaxonomyType.CONTRACT.value]?.let { contract ->
                    fcv_conditions?.setSecondPickerText(contract.label)
                }
            }, 500
        )
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    private fun setComponentIcon() {
        fcv_location.setIcon(R.drawable.ic_search_location)
        fcv_activity.setIcon(R.drawable.ic_search_area)
        fcv_conditions.setIcon(R.drawable.ic_search_conditions)
    }

    private fun setClickListeners() {
        // Only the query text is passed; picked options were already handed over one by one
        // through saveOption.
        btb_action.setOnClickListener { presenter.onSearchClicked(jvQuery.getText()) }
        // Tapping the background dismisses the keyboard.
        rl_view_container.setOnClickListener {
            hideKeyboard()
        }
    }

    private fun setToolbar() {
        tv_toolbar.text = getString(R.string.filters_nav_title)
        tv_rightText.show()
        tv_rightText.setOnClickListener {
            presenter.onClearFilterClicked()
        }

        iv_back.setOnClickListener {
            goBack()
        }
    }

    private fun setClearListeners() {
        // Clearing country re-enables distance; clearing distance re-enables both country and
        // province, undoing the locks set in setupView.
        fcv_location.onFirstSpinnerCleared {
            presenter.clearOption(TaxonomyType.COUNTRY)
            fcv_location.enableThirdSpinner(true)
        }
        fcv_location.onSecondSpinnerCleared { presenter.clearOption(TaxonomyType.PROVINCE) }
        fcv_location.onThirdSpinnerCleared {
            presenter.clearOption(TaxonomyType.DISTANCE)
            fcv_location.enableFirstSpinner(true)
            fcv_location.enableSecondSpinner(true)
        }
        fcv_activity.onFirstSpinnerCleared { presenter.clearOption(TaxonomyType.AREA) }
        fcv_activity.onSecondSpinnerCleared { presenter.clearOption(TaxonomyType.SECTOR) }
        fcv_conditions.onFirstSpinnerCleared { presenter.clearOption(TaxonomyType.WORKTIME) }
        fcv_conditions.onSecondSpinnerCleared { presenter.clearOption(TaxonomyType.CONTRACT) }
    }
    private
    fun onItemSelected() {
        fcv_location.onItemPicked {
            // saveOption runs for every pick first; the permission request follows only for a
            // distance pick when checkPermissions returns false, and a null manager skips it.
            presenter.saveOption(value = it)
            // Filtering by distance needs the location permission
            if (it.type == TaxonomyType.DISTANCE.value && permissionManager?.checkPermissions(REQUIRED_PERMISSIONS) == false) {
                permissionManager?.requestPermissions(REQUIRED_PERMISSIONS, REQUEST_CODE_LOCATION_SORT)
            }
        }
        // Activity and conditions picks need no permission, so the presenter reference is passed
        // directly.
        fcv_activity.onItemPicked(presenter::saveOption)
        fcv_conditions.onItemPicked(presenter::saveOption)
    }


    override fun showEmptyView() {
        navController.navigateSafe(R.id.open_search_empty_job_action)
    }

    /**
     * Resets all three picker groups and the keyword field.
     */
    override fun clearData() {
        fcv_location.clearPickers()
        fcv_activity.clearPickers()
        fcv_conditions.clearPickers()
        jvQuery.clear()
    }

    /**
     * Nothing to do on grant, since the distance pick was already saved.
     */
    override fun onGrantedPermissions(requestId: Int) {
    }

    /**
     * Permission found missing on check: the distance choice is dropped without a dialog.
     */
    override fun onNoGrantedAfterCheck(requestId: Int) {
        if (requestId == REQUEST_CODE_LOCATION_SORT) eraseDistanceFilter()
    }

    /**
     * Denied after the system prompt: the distance is dropped and a dialog explains why.
     */
    override fun onNoGrantedAfterRequest(requestId: Int) {
        if (requestId == REQUEST_CODE_LOCATION_SORT) {
            eraseDistanceFilter()
            AlertDialogManager.showAlertDialog(
                activity as Context,
                getString(R.string.b4work_geolocation_permission_rejected_modal_title),
                getString(R.string.b4work_geolocation_permission_rejected_modal_desc)
            )
        }
    }

    /**
     * With further prompts blocked, the dialog's positive button opens the app's details screen
     * through PermissionManager so the user can enable location there.
     */
    override fun onDontAskAgain(requestId: Int) {
        if (requestId == REQUEST_CODE_LOCATION_SORT) {
            eraseDistanceFilter()
            AlertDialogManager.showAlertDialog(
                activity as Context, null, getString(
                    R.string.b4work_geolocation_permission_disabled_modal_first_desc
                ) + "\n" + getString(R.string.b4work_geolocation_permission_disabled_modal_second_desc),
                positiveListener = { _, _ ->
                    permissionManager?.showInstalledAppDetails(activity as Context)
                }

            )
        }
    }

    /**
     * Shared by the three denial paths for the location request.
     */
    private fun eraseDistanceFilter() {
        fcv_location.clearThirdPicker()
    }
}
