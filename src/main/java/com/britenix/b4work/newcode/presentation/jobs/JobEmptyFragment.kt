/*
 * Shows the empty job list screen, filling one shared layout with texts for either "no filter
 * results" or "apply discarded" as the presenter chooses. The presenter comes from Koin with this
 * fragment as its contract. "Start again" asks the presenter to reset filters, and "change filter"
 * goes to the search screen. The presenter then calls back to navigate to filters or back up to
 * the list.
 */
package com.britenix.b4work.newcode.presentation.jobs

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.britenix.b4work.R
import com.britenix.b4work.domain.redux.reducers.Branding
import com.britenix.b4work.newcode.navigateSafe
import com.britenix.b4work.newcode.presentation.base.platform.RBasePFragment
import com.britenix.b4work.newcode.presentation.extensions.changeDrawableStrokeColor
import com.britenix.b4work.newcode.presentation.extensions.getBrandingButtonBackground
import com.britenix.b4work.newcode.presentation.extensions.getColor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class JobEmptyFragment : RBasePFragment<JobEmptyPresenter>(), JobEmptyPresenter.Contract {

  /**
   * Lazy, so the controller is looked up on first navigation, once the fragment is in a navigation
   * host.
   */
  private val navController: NavController by lazy {
    findNavController()
  }

  override val layoutId = R.layout.offer_empty_view

  override fun iniPresenter() {
    // parametersOf(this) hands this fragment to the Koin definition as the presenter's ui.
    presenter = getKoin().get<JobEmptyPresenter>(parameters = { parametersOf(this) })
  }

  override fun setPresenterUi() {
    presenter.ui = this
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initializeEmptyView()
  }

  private fun initializeEmptyView() {
    // These view!! lookups rely on being called from onViewCreated, where the view exists; the
    // same holds for the show methods below.
    view!!.findViewById<AppCompatButton>(R.id.btn_start_again).setOnClickListener {
      presenter.resetFilters()
    }

    view!!.findViewById<AppCompatButton>(R.id.btn_change_filter).setOnClickListener {
      navController.navigateSafe(R.id.action_jobEmptyFragment_to_searchFragment)
    }

    // The two buttons are styled differently: start-again gets a stroked drawable with branding
    // text colour, while change-filter gets the filled branding background.
    view!!.findViewById<AppCompatButton>(R.id.btn_start_again).background = changeDrawableStrokeColor()
    view!!.findViewById<AppCompatButton>(R.id.btn_change_filter).background = getBrandingButtonBackground()
    view!!.findViewById<AppCompatButton>(R.id.btn_start_again).setTextColor(getColor(Branding))
  }

  /**
   * Same destination as the change-filter button.
   */
  override fun goToOfferFilters() {
    navController.navigateSafe(R.id.action_jobEmptyFragment_to_searchFragment)
  }

  override fun goToOfferList() {
    // Pops back to the previous destination, expected to be the offer list.
    navController.navigateUp()
  }

  /**
   * showFilterEmpty and showApplyEmpty set the same five views, so whichever runs last decides the
   * texts.
   */
  override fun showFilterEmpty() {
    view!!.findViewById<AppCompatTextView>(R.id.tv_title).text = getString(R.string.filters_noresults_title)
    view!!.findViewById<AppCompatTextView>(R.id.tv_subtitle).text = getString(R.string.filters_noresults_desc_1)
    view!!.findViewById<AppCompatTextView>(R.id.tv_subtitle2).text = getString(R.string.filters_noresults_desc_2)
    view!!.findViewById<AppCompatButton>(R.id.btn_start_again).text = getString(R.string.filters_noresults_first_button)
    view!!.findViewById<AppCompatButton>(R.id.btn_change_filter).text = getString(R.string.filters_noresults_second_button)
  }

  override fun showApplyEmpty() {
    view!!.findViewById<AppCompatTextView>(R.id.tv_title).text = getString(R.string.offer_no_results_title)
    view!!.findViewById<AppCompatTextView>(R.id.tv_subtitle).text = getString(R.string.offer_no_results_desc_1)
    view!!.findViewById<AppCompatTextView>(R.id.tv_subtitle2).text = getString(R.string.offer_no_results_desc_2)
    view!!.findViewById<AppCompatButton>(R.id.btn_start_again).text = getString(R.string.offer_no_results_first_button)
    view!!.findViewById<AppCompatButton>(R.id.btn_change_filter).text = getString(R.string.offer_no_results_second_button)
  }
}
