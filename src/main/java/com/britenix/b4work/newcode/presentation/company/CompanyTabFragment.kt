/*
 * Shows a company tab in one of three exclusive states: a company selector list, a
 * selected-company screen (header, offer carousel, info module cards, profile and NPS cards), or a
 * general info view. A presenter obtained from Koin decides which state applies and drives the UI
 * through the Contract callbacks. The fragment passes user events (company picked, offer tapped,
 * NPS card tapped) back to it. Navigation goes through the NavController actions or the host
 * activity's BottomNavigator, and an embedded CreateAlertFragment child is configured once the
 * view exists.
 */
package com.britenix.b4work.newcode.presentation.company

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.CompanyInfoModule
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.model.nps.NpsModel
import com.britenix.b4work.domain.model.toModel
import com.britenix.b4work.newcode.common.AlertPeriodEnum
import com.britenix.b4work.newcode.navigateSafe
import com.britenix.b4work.newcode.presentation.alerts.create.AlertParameter
import com.britenix.b4work.newcode.presentation.alerts.create.CreateAlertFragment
import com.britenix.b4work.newcode.presentation.appHome.BottomNavigator
import com.britenix.b4work.newcode.presentation.applyOffer.ApplyViewFragment
import com.britenix.b4work.newcode.presentation.company.views.CompanyInfoContentFragment
import com.britenix.b4work.newcode.presentation.components.CompanyCardView
import com.britenix.b4work.newcode.presentation.components.HorizontalOfferCarousel
import com.britenix.b4work.newcode.presentation.extensions.getColor
import com.britenix.b4work.newcode.presentation.extensions.getDp
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.loadUrl
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.extensions.toggleVisibility
import com.britenix.b4work.newcode.presentation.home.CompanyOfferAdapter
import com.britenix.b4work.newcode.presentation.jobs.offerDetail.OfferDetailFragment
import com.britenix.b4work.newcode.presentation.nps.NpsCompanyItemView
import com.britenix.b4work.newcode.presentation.nps.NpsFragmentDialog
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class CompanyTabFragment: ApplyViewFragment<CompanyTabPresenter>(), CompanyTabPresenter.Contract {
    override val layoutId:Int = R.layout.fmt_company_tab
    override val isDetailView: Boolean = false
    private val navController by lazy { findNavController() }
    /**
     * The cast runs on first access, which happens only inside click listeners, so a host activity
     * that is not a BottomNavigator fails at the first tap rather than at creation.
     */
    private val bottomNavigation by lazy { activity as BottomNavigator }
    /**
     * Created with the fragment instance rather than the view, so the same adapter is reattached
     * to the new RecyclerView whenever the view is rebuilt.
     */
    private var companyAdapter: CompanyAdapter = CompanyAdapter()
    /**
     * Assigned only in setupSelectedCompany; showOffers or any other use before onViewCreated
     * throws UninitializedPropertyAccessException.
     */
    private lateinit  var companyOfferAdapter:CompanyOfferAdapter

    override fun iniPresenter() {
        // Koin resolves the presenter with this fragment as its construction parameter.
        presenter = get<CompanyTabPresenter> { parametersOf(this@CompanyTabFragment) }
    }
    override fun setPresenterUi() {
        presenter.ui = this
    }
    /**
     * The cast is non-null, so the layout must contain a CreateAlertFragment under this id or the
     * call throws.
     */
    private fun getCreateAlertFragment() = childFragmentManager
            .findFragmentById(R.id.createAlertFromCompanyTab) as CreateAlertFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupSelectedCompany runs first because it creates companyOfferAdapter.
        // presenter.getNpsCompany is called last so that its callbacks find the views already
        // wired.
        setupSelectedCompany()
        setupCompanySelector()
        setupCompanyGlobalView()
        getCreateAlertFragment().currentScreen = "tab_company"
        // Starts the embedded alert form with two null arguments, two empty lists and the daily
        // period.
        getCreateAlertFragment().alertParameter = AlertParameter.CreateAlert(
            null, null, emptyList(), emptyList(),
            AlertPeriodEnum.PERIOD_DAILY.value)

        presenter.getNpsCompany()
    }

    override fun toggleAlertCreation(visible: Boolean) {
        requireView().findViewById<View>(R.id.createAlertFromCompanyLayout).toggleVisibility(visible)
    }

    /**
     * The model and company are set on the card before it is made visible, so it never appears
     * with stale data.
     */
    override fun updateNpsCompanyItem(company: CompanyUngruped, npsModel: NpsModel) {
        requireView().findViewById<NpsCompanyItemView>(R.id.npsCard).npsModel = npsModel
        requireView().findViewById<NpsCompanyItemView>(R.id.npsCard).company = company
        requireView().findViewById<View>(R.id.npsCard).show()
    }

    override fun hideNpsCompanyItem() {
        requireView().findViewById<View>(R.id.npsCard).hide()
    }

    private fun setupCompanyGlobalView() {
        requireView().findViewById<AppCompatButton>(R.id.btnCompanySeeOffer).setOnClickListener {
            bottomNavigation.openDashboard()
        }
    }
    private fun setupCompanySelector() {
        companyAdapter.setListener {
            presenter.onCompanyListSelected(it.getCompanyUngruped())
        }
        // Joins the two description strings with a space and a newline, giving a two-line text.
        requireView().findViewById<AppCompatTextView>(R.id.tvDescription).text =String.format("%s \n%s", getString(R.string.company_tab_selector_desc_1), getString(R.string.company_tab_selector_desc_2))
        requireView().findViewById<RecyclerView>(R.id.companySelectorRecycler).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.companySelectorRecycler).adapter = companyAdapter
    }

    /**
     * This method, showGlobalSelector and showGlobalGeneralInfo each show one of the three state
     * views and hide the other two, so exactly one stays visible.
     */
    override fun showCompanySelectedView() {
        requireView().findViewById<View>(R.id.companySelectedView).show()
        requireView().findViewById<View>(R.id.companySelectorView).hide()
        requireView().findViewById<View>(R.id.companyNoInscriptionView).hide()
    }

    private fun setupSelectedCompany() {
        requireView().findViewById<ImageView>(R.id.ivLogo).clipToOutline = true
        requireView().findViewById<HorizontalOfferCarousel>(R.id.companyOfferContainer).setTitle(getString(R.string.home_jobs_title))
        // Offer taps go straight to the presenter, which answers through openOfferDetail.
        companyOfferAdapter = CompanyOfferAdapter(presenter::onItemClicked)
        requireView().findViewById<HorizontalOfferCarousel>(R.id.companyOfferContainer).setAdapter(companyOfferAdapter)
        requireView().findViewById<HorizontalOfferCarousel>(R.id.companyOfferContainer).setCTAListener {
            bottomNavigation.openDashboard()
        }
        setupProfileModule()

    }

    override fun showGlobalSelector() {
        requireView().findViewById<View>(R.id.companySelectorView).show()
        requireView().findViewById<View>(R.id.companySelectedView).hide()
        requireView().findViewById<View>(R.id.companyNoInscriptionView).hide()
    }

    override fun showGlobalGeneralInfo() {
        requireView().findViewById<View>(R.id.companyNoInscriptionView).show()
        requireView().findViewById<View>(R.id.companySelectorView).hide()
        requireView().findViewById<View>(R.id.companySelectedView).hide()
    }

    override fun showModules(modules: List<CompanyInfoModule>) {
        // Clears the container first so repeated calls replace the cards instead of appending; an
        // empty list leaves it empty.
        requireView().findViewById<LinearLayoutCompat>(R.id.llCardContainer).removeAllViews()
        for (module in modules) {
            val card = CompanyCardView(requireContext())
            card.setCompanyTabModuleMargins()
            // Called before the layout params and content are set. It may disable the card or
            // attach a navigation listener.
            handleCardInteraction(module, card)
            addCardModuleParams(card)
            card.setupView(
                module.iconUrl,
                module.title,
                module.description
            )
            requireView().findViewById<LinearLayoutCompat>(R.id.llCardContainer).addView(card)
        }
    }

    /**
     * The color string is turned into a color int by the getColor extension, so its accepted
     * format is whatever that extension parses.
     */
    override fun showHeader(logoUrl: String, companyName: String, color: String) {
        requireView().findViewById<AppCompatTextView>(R.id.tvHeaderTitle).text = companyName
        requireView().findViewById<ImageView>(R.id.ivLogo).loadUrl(logoUrl)
        requireView().findViewById<Toolbar>(R.id.companyToolbar).setBackgroundColor(color.getColor())
    }

    override fun showOffers(jobs: List<Offer>) {
        requireView().findViewById<HorizontalOfferCarousel>(R.id.companyOfferContainer).showItems()
        companyOfferAdapter.submitList(jobs)
    }
    /**
     * The text is built as the company name, then the two resource strings, each separated by a
     * space.
     */
    override fun showEmptyOffers(isDefaultCompany: Boolean, companyName: String?) {
        val emptyOfferText = String.format("%s %s %s",companyName,
            getString(R.string.company_tab_empty_view_1),
            getString(R.string.company_tab_empty_view_2)
        )
        requireView().findViewById<HorizontalOfferCarousel>(R.id.companyOfferContainer).setEmptyText(emptyOfferText)
        requireView().findViewById<HorizontalOfferCarousel>(R.id.companyOfferContainer).showEmpty()
    }

    private fun handleCardInteraction(module: CompanyInfoModule, card: CompanyCardView) {
        // Modules with blank HTML content get a disabled card with no click listener, so they
        // never open the info screen.
        if (module.htmlContent.isBlank()) {
            card.disabled()
            return
        }
        card.setOnClickListener {
            // The module itself is packed into the navigation arguments, so the info screen
            // renders its HTML without another lookup.
            navigateSafe(
                navController = navController,
                actionId = R.id.open_company_info_action,
                params = CompanyInfoContentFragment.buildArgs(module)
            )
        }
    }

    private fun addCardModuleParams(card: CompanyCardView) {
        // Each card is full width and 65dp tall, with a 16dp top margin and 2dp on the other
        // sides. Stacked cards therefore take 83dp each: 16 + 65 + 2.
        val layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, 65.getDp())
        layoutParams.topMargin = 16.getDp()
        layoutParams.marginStart = 2.getDp()
        layoutParams.marginEnd = 2.getDp()
        layoutParams.bottomMargin = 2.getDp()
        card.layoutParams = layoutParams
        // The elevation matches the 2dp side and bottom margins, leaving room for the shadow.
        card.elevation = 2.getDp().toFloat()
    }

    private fun setupProfileModule() {
        requireView().findViewById<CompanyCardView>(R.id.profileCard).setOnClickListener {
            bottomNavigation.openProfile()
        }
        requireView().findViewById<NpsCompanyItemView>(R.id.npsCard).setOnClickListener {
            showNpsDialog()
        }
    }

    private fun showNpsDialog() {
        // The presenter is notified before the dialog is created, even if there is no activity to
        // show it in.
        presenter.onShowNpsDialog()
        // When the fragment is detached, activity is null and no dialog is shown.
        val fragmentManager = activity?.supportFragmentManager
        fragmentManager?.let {
            val company = presenter.getCurrentCompany()
            // If the presenter has no current company, an empty id is passed to the dialog.
            NpsFragmentDialog.newInstance(company?.companyId ?: "").show(it,"fragment_nps_dialog")
        }

    }



    /**
     * Reached when the presenter handles a tap from companyOfferAdapter.
     */
    override fun openOfferDetail(offer: Offer) {
        navigateSafe(
            navController = navController,
            actionId = R.id.open_company_offer_detail_action,
            params = OfferDetailFragment.buildArgs(offer)
        )
    }

    /**
     * Delegates to the carousel; the presenter can scroll to an item and then fetch its view with
     * getViewByPosition.
     */
    override fun scrollToPosition(position: Int) {
        requireView().findViewById<HorizontalOfferCarousel>(R.id.companyOfferContainer).scrollToPosition(position)
    }
    override fun getViewByPosition(position: Int): View? {
        // Returns null when the item at that position is not currently laid out.
        return requireView().findViewById<HorizontalOfferCarousel>(R.id.companyOfferContainer).findViewByPosition(position)
    }

    override fun fullScrollDown(){
        // Scrolls the outer NestedScrollView to its bottom.
        requireView().findViewById<NestedScrollView>(R.id.sv_scrollview).fullScroll(View.FOCUS_DOWN)
    }

    override fun showCompanies(companies: List<CompanyUngruped>) {
        // Domain companies are mapped to adapter models here. The selection listener set in
        // setupCompanySelector converts them back with getCompanyUngruped before calling the
        // presenter.
        companyAdapter.submitList(companies.map { it.toModel() })
    }
}
