/*
 * Runs the home screen: a header branded with the selected company's colour and logo, the user's
 * latest application or an empty-state prompt, a company card, and a horizontal carousel of
 * offers. The presenter comes from Koin with this fragment as its parameter and is then given this
 * fragment as its ui, and it drives the screen through the Contract methods implemented here.
 * onViewCreated calls super first, because every later step uses requireView() and needs the
 * layout to exist. Navigation requests go to the host activity as a BottomNavigator, and a shimmer
 * skeleton stays in front of the content until hideSkeleton swaps it out.
 */
package com.britenix.b4work.newcode.presentation.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.newcode.presentation.appHome.BottomNavigator
import com.britenix.b4work.newcode.presentation.applyOffer.ApplyViewFragment
import com.britenix.b4work.newcode.presentation.components.ApplicationSmallCardView
import com.britenix.b4work.newcode.presentation.components.CompanyItemView
import com.britenix.b4work.newcode.presentation.components.HorizontalOfferCarousel
import com.britenix.b4work.newcode.presentation.extensions.getBrandingButtonBackground
import com.britenix.b4work.newcode.presentation.extensions.getColor
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.loadUrl
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.extensions.toast
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class HomeFragment : ApplyViewFragment<HomePresenter>(), HomePresenter.Contract {

    override val layoutId: Int = R.layout.fmt_home
    override val isDetailView: Boolean = false
    private val navController by lazy { findNavController() }
    /**
     * The cast runs on first use, not at attach time, so a host activity that is not a
     * BottomNavigator fails only when a navigation method is first called.
     */
    private val bottomNavigation by lazy { activity as BottomNavigator }

    override fun iniPresenter() {
        // parametersOf(this) hands this fragment to the Koin definition that builds HomePresenter.
        presenter = getKoin().get<HomePresenter> { parametersOf(this) }
    }

    override fun setPresenterUi() {
        presenter.ui = this
    }

    /**
     * It is assigned only in setupRecycler, so a call to submitOffers before onViewCreated would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var adapter: CompanyOfferAdapter

    /**
     * setupRecycler takes a bound reference to presenter.onItemClicked, so the presenter must
     * already be assigned when this runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        setupRefresh()
        bindClicks()
    }

    private fun setupRefresh() {
        // A swipe asks the presenter to reload, and showLoading later clears the spinner this
        // gesture starts.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlRefresh)
            .setOnRefreshListener { presenter.updateData() }
    }

    override fun showName(name: String?) {
        requireView().findViewById<AppCompatTextView>(R.id.tv_user_name)
            .text = name ?: getString(R.string.home_all_companies_header_title)
    }

    /**
     * This and showInscription are mirror images: each toggles the same two containers in opposite
     * directions and gives the carousel a matching title.
     */
    override fun showInscriptionEmptyView() {
        requireView().findViewById<View>(R.id.rl_empty_inscription).show()
        requireView().findViewById<View>(R.id.home_inscription_container).hide()
        requireView().findViewById<HorizontalOfferCarousel>(R.id.homeOffersContainer)
            .setTitle(getString(R.string.home_empty_applications_jobs_title))
    }

    override fun showInscription(inscription: InscriptionViewDto) {
        requireView().findViewById<HorizontalOfferCarousel>(R.id.homeOffersContainer)
            .setTitle(getString(R.string.home_jobs_title))
        requireView().findViewById<View>(R.id.home_inscription_container).show()
        requireView().findViewById<View>(R.id.rl_empty_inscription).hide()
        val card = requireView().findViewById<ApplicationSmallCardView>(R.id.home_inscription)
        card.setUp(
            inscription.companyName,
            inscription.jobTitle,
            inscription.localization,
            inscription.created,
            inscription.imageUrl
        )
    }

    override fun showOfferNotFound() {
        val title = getString(R.string.general_server_error_title)
        val message = getString(R.string.general_server_error_desc)
        // The two strings are joined as "title, message" in one toast.
        toast("$title, $message")
    }

    override fun updateHeaderToCompany(selectedCompany: CompanyUngruped) {
        changeHomeBrandingColor(selectedCompany)
    }

    private fun changeHomeBrandingColor(selectedCompany: CompanyUngruped) {
        requireView().findViewById<ImageView>(R.id.iv_company_header_logo)
            .loadUrl(selectedCompany.smallLogoUrl)
        requireView().findViewById<ImageView>(R.id.iv_company_header_logo)
            .clipToOutline = true
        // The colour is resolved even when the branch below ignores it.
        val color = getColor(selectedCompany.baseColor)
        // The company with id "b4work" gets the default header colour from resources; any other
        // company's header uses its own baseColor.
        if (selectedCompany.companyId == "b4work") {
            requireView().findViewById<View>(R.id.v_header_bg)
                .setBackgroundColor(getColor(R.color.home_header_default_bg_color))
        } else {
            requireView().findViewById<View>(R.id.v_header_bg)
                .setBackgroundColor(color)
        }
        // getBrandingButtonBackground takes no argument, so the button's look does not come from
        // selectedCompany here.
        requireView().findViewById<AppCompatButton>(R.id.btn_inscription_empty)
            .background = getBrandingButtonBackground()
    }

    override fun showCompanyCard(selectedCompany: CompanyUngruped) {
        requireView().findViewById<CompanyItemView>(R.id.ccc_company)
            .setupView(selectedCompany)
        requireView().findViewById<View>(R.id.ll_company_container).show()
    }

    override fun hideCompanyCard() {
        requireView().findViewById<View>(R.id.ll_company_container).hide()
    }

    override fun openProfile() {
        bottomNavigation.openProfile()
    }

    override fun openApplications() {
        bottomNavigation.openInscriptions()
    }

    override fun openOfferFeed() {
        bottomNavigation.openDashboard()
    }

    override fun submitOffers(offers: List<Offer>) {
        requireView().findViewById<HorizontalOfferCarousel>(R.id.homeOffersContainer).showItems()
        adapter.submitList(offers)
    }

    override fun showDefaultEmptyOffers(companyName: String?) {
        // companyName is not used; the same default text appears for every company.
        val emptyText = getString(R.string.company_tab_empty_default)
        showEmptyOffer(emptyText)
    }

    override fun showCompanyEmptyOffers(companyName: String?) {
        // Builds "<companyName> <part 1> <part 2>", with single spaces between the name and the
        // two string resources.
        val emptyText = "$companyName " +
                "${getString(R.string.company_tab_empty_view_1)} " +
                getString(R.string.company_tab_empty_view_2)
        showEmptyOffer(emptyText)
    }

    private fun showEmptyOffer(emptyText: String) {
        requireView().findViewById<HorizontalOfferCarousel>(R.id.homeOffersContainer).setEmptyText(
            emptyText
        )
        requireView().findViewById<HorizontalOfferCarousel>(R.id.homeOffersContainer).showEmpty()
    }

    override fun showSkeleton() {
        requireView().findViewById<ShimmerFrameLayout>(R.id.lytLoading).startShimmer()
    }

    override fun hideSkeleton() {
        // Posting to the main looper delays the swap until the current message finishes, and by
        // then the view may be gone, so lookups go through the nullable view.
        Handler(Looper.getMainLooper()).post {
            val groups = arrayOf(
                view?.findViewById<ViewGroup>(R.id.lytLoading),
                view?.findViewById<ViewGroup>(R.id.sv_scrollview),
                view?.findViewById<ViewGroup>(R.id.appbarLayout)
            )
            // Only switch views while all of them are still present
            if (groups.all { it != null }) {
                groups.filterNotNull().also {
                    // Stopping the shimmer before hiding its layout halts the animation rather
                    // than leaving it running off-screen.
                    requireView().findViewById<ShimmerFrameLayout>(R.id.lytLoading).stopShimmer()
                    requireView().findViewById<View>(R.id.lytLoading).hide()
                    requireView().findViewById<View>(R.id.sv_scrollview).show()
                    requireView().findViewById<View>(R.id.appbarLayout).show()
                }
            }
        }
    }

    override fun onPause() {
        // The shimmer is stopped before super.onPause so the animation does not run while the
        // fragment is paused.
        requireView().findViewById<ShimmerFrameLayout>(R.id.lytLoading).stopShimmer()
        super.onPause()
    }

    override fun openApplicationDetail(inscriptionDto: InscriptionViewDto) {
    }

    override fun openOfferDetail(offer: Offer) {
    }

    override fun scrollToPosition(position: Int) {
        requireView().findViewById<HorizontalOfferCarousel>(R.id.homeOffersContainer)
            .scrollToPosition(position)
    }

    override fun getViewByPosition(position: Int): View? {
        // The result is whatever the carousel's findViewByPosition returns for that index.
        return requireView().findViewById<HorizontalOfferCarousel>(R.id.homeOffersContainer)
            .findViewByPosition(position)
    }

    override fun fullScrollDown() {
        // FOCUS_DOWN makes NestedScrollView jump to the bottom of its content.
        requireView().findViewById<NestedScrollView>(R.id.sv_scrollview)
            .fullScroll(View.FOCUS_DOWN)
    }

    private fun bindClicks() {
        requireView().findViewById<AppCompatTextView>(R.id.tv_application_see_more)
            .setOnClickListener { presenter.onApplicationSeeMore() }
        requireView().findViewById<ApplicationSmallCardView>(R.id.home_inscription)
            .setOnClickListener { presenter.onApplicationClicked() }
        requireView().findViewById<AppCompatButton>(R.id.btn_inscription_empty)
            .setOnClickListener { presenter.onEmptyApplicationClicked() }
        requireView().findViewById<HorizontalOfferCarousel>(R.id.homeOffersContainer)
            .setCTAListener { presenter.onHomeSeeMoreOffersClicked() }
        requireView().findViewById<CompanyItemView>(R.id.ccc_company)
            .setOnClickListener { bottomNavigation.openCompany() }
    }

    private fun setupRecycler() {
        // The bound reference captures the presenter instance set at this moment, so reassigning
        // presenter later would not change the adapter's click target.
        adapter = CompanyOfferAdapter(presenter::onItemClicked)
        requireView().findViewById<HorizontalOfferCarousel>(R.id.homeOffersContainer)
            .setAdapter(adapter)
    }

    override fun showLoading(loading: Boolean) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlRefresh)
            .isRefreshing = false
        super<ApplyViewFragment>.showLoading(loading)
    }
}
