/*
 * Shows the inactive inscriptions tab: a pull-to-refresh list split into a low-activity section
 * and a closed section, with an info banner above it. The fragment serves as the presenter's
 * Contract. It forwards swipes, banner clicks and item taps to the presenter. The presenter calls
 * back to render the list, show the popup or open an inscription's detail. The presenter comes
 * from Koin with this fragment as its view, and all navigation goes through navigateSafe on a
 * NavController that is looked up lazily.
 */
package com.britenix.b4work.newcode.presentation.inscription.inactive

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.newcode.navigateSafe
import com.britenix.b4work.newcode.presentation.base.platform.RBasePFragment
import com.britenix.b4work.newcode.presentation.components.InfoBannerView
import com.britenix.b4work.newcode.presentation.dialogs.PopupDialog
import com.britenix.b4work.newcode.presentation.inscription.active.ApplicationCategory
import com.britenix.b4work.newcode.presentation.inscription.active.SectionInfo
import com.britenix.b4work.newcode.presentation.inscriptiondetail.NewInscriptionDetailFragment
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class InactiveInscriptionFragment : RBasePFragment<InactiveInscriptionPresenter>(), InactiveInscriptionPresenter.Contract {

    override val layoutId = R.layout.layout_recycler_info_banner

    /**
     * Resolved lazily because findNavController only works once the fragment sits inside a
     * navigation host, which is not yet true at construction.
     */
    private val navController: NavController by lazy {
        findNavController()
    }

    override fun iniPresenter() {
        // Takes the presenter from the Koin root scope, handing this fragment over as the
        // definition parameter that becomes the presenter's ui.
        presenter = getKoin().scopeRegistry.rootScope.get(InactiveInscriptionPresenter::class, null) { parametersOf(this) }
    }

    override fun setPresenterUi() {
        presenter.ui = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A swipe only asks the presenter to reload; the spinner it starts is cleared later in
        // showLoading.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlRefresh).setOnRefreshListener { presenter.refreshData() }

        // The banner's button goes through the presenter, which logs an analytics event before
        // calling showPopupView.
        requireView().findViewById<InfoBannerView>(R.id.infoBannerView).setUpView(
                title = R.string.inactive_inscriptions_dialog_bar_desc,
                cta = R.string.inactive_inscriptions_dialog_bar_button
        ) { presenter.onInfoOkClicked() }
    }

    override fun showPopupView() {
        navController.navigateSafe(R.id.open_inscription_know_more_popup_dialog_action,
                PopupDialog.buildArgs(
                        logoRes = R.drawable.ic_inscription_inactives,
                        title = R.string.inactive_inscriptions_popup_title,
                        subtitle = R.string.all_blank,
                        description = R.string.inactive_inscriptions_popup_desc,
                        buttonText = R.string.inactive_inscriptions_popup_button))
    }

    override fun showInscriptions(data: List<ApplicationCategory>, emptyIndexes: List<Int>) {
        // Section headers are positional: the first describes the low-activity category and the
        // second the closed category, matching the order in which the presenter builds its
        // category array.
        val arrayOfSectionInfo = arrayOf(
                SectionInfo(
                        title = getString(R.string.inactive_inscriptions_low_activity_section_title),
                        subtitle = getString(R.string.inactive_inscriptions_low_activity_section_desc),
                        res = R.drawable.ic_inscription_low_activity
                ),
                SectionInfo(
                        title = getString(R.string.inactive_inscriptions_closed_section_title),
                        subtitle = getString(R.string.inactive_inscriptions_closed_section_desc),
                        res = R.drawable.ic_inscription_closed
                )
        )
        val arrayListSectionInfo = arrayListOf(*arrayOfSectionInfo)
        val recyclerViewInstance = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // A fresh adapter is built on every call, so each change to the inscriptions replaces the
        // whole list; a tapped item goes back through the presenter, which calls
        // openInscriptionDetail.
        recyclerViewInstance.adapter = InscriptionInactiveSectionAdapter(data, arrayListSectionInfo, { dto -> presenter.onInscriptionDetail(dto) })
        recyclerViewInstance.layoutManager = LinearLayoutManager(recyclerViewInstance.context)
    }

    override fun openInscriptionDetail(inscription: InscriptionViewDto) {
        // Only the inscription id is passed as a navigation argument, not the full dto.
        navController.navigateSafe(
                R.id.action_inscriptionContainerFragment_to_newInscriptionDetailFragment,
                NewInscriptionDetailFragment.buildArgs(
                        inscription.id
                )
        )
    }

    override fun showLoading(loading: Boolean) {
        // The swipe spinner is switched off on every loading update, even when loading is true, so
        // it never stays on after a refresh; the flag itself is then handed to the base
        // implementation.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlRefresh).isRefreshing = false
        super<RBasePFragment>.showLoading(loading)
    }

    companion object {

        fun getInstance(): InactiveInscriptionFragment {
            return InactiveInscriptionFragment()
        }
    }
}
