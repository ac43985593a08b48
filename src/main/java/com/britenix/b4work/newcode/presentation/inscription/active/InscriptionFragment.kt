/*
 * Shows the user's active inscriptions as a sectioned list and passes user actions to an
 * InscriptionPresenter that it takes from Koin and sets itself on as ui. The presenter pushes
 * grouped categories through showInscriptions, where they are paired with five fixed section
 * headers and handed to an InscriptionSectionAdapter. Item and header taps go back to the
 * presenter. Pull-to-refresh and the info banner also call the presenter, which answers through
 * showPopupView or openInscriptionDetail, both of which navigate with the nav controller. An
 * inscription passed in the arguments opens its detail once, when the view is created.
 */
package com.britenix.b4work.newcode.presentation.inscription.active

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.InscriptionStatus
import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.newcode.navigateSafe
import com.britenix.b4work.newcode.presentation.base.platform.RBasePFragment
import com.britenix.b4work.newcode.presentation.components.InfoBannerView
import com.britenix.b4work.newcode.presentation.dialogs.PopupDialog
import com.britenix.b4work.newcode.presentation.inscriptiondetail.NewInscriptionDetailFragment
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class InscriptionFragment: RBasePFragment<InscriptionPresenter>(), InscriptionPresenter.Contract {

    override val layoutId: Int = R.layout.layout_recycler_info_banner
    /**
     * Lazy so the controller is looked up on first navigation, when the fragment is attached, not
     * at construction.
     */
    private val navController by lazy { findNavController() }

    override fun iniPresenter() {
        // Resolves the presenter from the Koin root scope, passing this fragment as the definition
        // parameter.
        presenter = getKoin().scopeRegistry.rootScope.get(InscriptionPresenter::class, null) { parametersOf(this) }
    }

    override fun setPresenterUi(){
        presenter.ui = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlRefresh).setOnRefreshListener {
            presenter.refreshData()
        }
        // The banner button goes through the presenter, which logs an analytics event before
        // calling back showPopupView.
        requireView().findViewById<InfoBannerView>(R.id.infoBannerView).setUpView(R.string.inscriptions_dialog_bar_desc, R.string.inactive_inscriptions_dialog_bar_button) {
            presenter.onInfoOkClicked()
        }

        arguments?.let { bundle ->
            (bundle.getParcelable<InscriptionViewDto>(INSCRIPTION_BUNDLE))?.let { inscription ->
                presenter.onInscriptionDetail(inscription)
                // Replacing the arguments stops the same inscription detail from opening again
                // when the view is recreated, for example on returning from the back stack.
                arguments = Bundle()
            }
        }
    }

    override fun showPopupView() {
        navController.navigateSafe(
                R.id.open_inscription_know_more_popup_dialog_action,
                PopupDialog.buildArgs(
                        R.drawable.ic_inscription_actives,
                        R.string.inscriptions_bottom_popup_title,
                        R.string.inscriptions_bottom_popup_subtitle,
                        R.string.inscriptions_bottom_popup_desc,
                        R.string.inscriptions_bottom_popup_button,
                        true
                )
        )
    }

    override fun showInscriptions(data: List<ApplicationCategory>, emptyIndexes: List<Int>) {

        // Kept in the same order as the presenter's categories: finalist, in process, applied,
        // discarded, no feedback.
        val sectionsInfo = arrayListOf(
                SectionInfo(getString(R.string.inscriptions_finalist_title), getString(R.string.inscriptions_finalist_subtitle), R.drawable.ic_inscription_finalist, InscriptionStatus.FINALIST),
                SectionInfo(getString(R.string.inscriptions_inprocess_title), getString(R.string.inscriptions_inprocess_subtitle), R.drawable.ic_inscription_inprocess, InscriptionStatus.IN_PROCESS),
                SectionInfo(getString(R.string.inscriptions_applied_title), getString(R.string.inscriptions_applied_subtitle), R.drawable.ic_inscription_applied, InscriptionStatus.APPLIED),
                SectionInfo(getString(R.string.inscriptions_discarded_title), getString(R.string.inscriptions_discarded_subtitle), R.drawable.ic_inscription_discarded, InscriptionStatus.DISCARDED),
                SectionInfo(getString(R.string.inscriptions_not_feedback_section_title), getString(R.string.inscriptions_not_feedback_section_subtitle), R.drawable.ic_inscription_no_feedback, InscriptionStatus.NO_FEEDBACK)
        )

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // A new adapter is built on every state update, so the list is fully redrawn each time.
        recyclerView.adapter = InscriptionSectionAdapter(
                data,
                sectionsInfo,
                { presenter.onInscriptionDetail(it) },
                {presenter.onHeaderClicked(it)}
        )
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

    }

    override fun showLoading(loading: Boolean) {
        // Stops the pull-to-refresh spinner on every call, whatever the flag, leaving loading
        // display to the base implementation.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlRefresh).isRefreshing = false
        super<RBasePFragment>.showLoading(loading)
    }

    override fun openInscriptionDetail(inscription: InscriptionViewDto) {
        navController.navigateSafe(
                R.id.action_inscriptionContainerFragment_to_newInscriptionDetailFragment,
                NewInscriptionDetailFragment.buildArgs(inscription.id))
    }

    companion object {
        /**
         * Argument key read in onViewCreated for an inscription whose detail should open right
         * away.
         */
        private const val INSCRIPTION_BUNDLE = "INSCRIPTION_BUNDLE"

        fun getInstance() = InscriptionFragment()
    }

}
