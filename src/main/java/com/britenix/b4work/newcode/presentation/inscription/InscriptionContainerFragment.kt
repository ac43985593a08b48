/*
 * Hosts two tabs, active and inactive inscriptions, and swaps the matching child fragment into a
 * container when a tab is selected, while a presenter drives tab colours, the inactive count and
 * tab resets through the Contract methods. On view creation it reads an optional notification DTO,
 * clears the arguments, opens the detail screen if a DTO was given, and then builds the tabs.
 * initializeTabs adds both tabs before it registers the selection listener and makes the initial
 * selection, so that selection fires the fragment swap. The selectedTab field is shared by the
 * listener, setTab and setInitialSelectedTab, and it outlives a recreated view for as long as the
 * fragment instance lives.
 */
package com.britenix.b4work.newcode.presentation.inscription

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.domain.dto.JobStatus
import com.britenix.b4work.newcode.navigateSafe
import com.britenix.b4work.newcode.presentation.base.platform.RBasePFragment
import com.britenix.b4work.newcode.presentation.extensions.getColor
import com.britenix.b4work.newcode.presentation.extensions.getDrawable
import com.britenix.b4work.newcode.presentation.extensions.getPxFromDp
import com.britenix.b4work.newcode.presentation.extensions.replaceFragment
import com.britenix.b4work.newcode.presentation.inscription.active.InscriptionFragment
import com.britenix.b4work.newcode.presentation.inscription.detail.InscriptionDetailFragment
import com.britenix.b4work.newcode.presentation.inscription.inactive.InactiveInscriptionFragment
import kotlinx.android.synthetic.main.fmt_inscription_container.*
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import kotlin.math.max

class InscriptionContainerFragment : RBasePFragment<InscriptionContainerPresenter>(),
    InscriptionContainerPresenter.Contract {

    private val defaultColor by lazy { getColor(R.color.default_tab_background) }
    /**
     * This is the selected-state tab colour. It starts as the app colour until the presenter sends
     * the company colour through updateColor.
     */
    private var colorCompany: Int = 0
    /**
     * -1 means no tab has been chosen yet; setInitialSelectedTab turns it into 0 through max.
     */
    private var selectedTab = -1

    companion object {
        private const val INSCRIPTION_NOTIFICATION_BUNDLE = "INSCRIPTION_NOTIFICATION_BUNDLE"
        private const val ACTIVE_INSCRIPTION = 0
        private const val INACTIVE_INSCRIPTION = 1

        /**
         * The DTO may be null, in which case the container opens on the active tab, or on the last
         * selected one, without navigating to detail.
         */
        fun buildArgs(
            notificationDto: InscriptionViewDto?
        ): Bundle =
            bundleOf(INSCRIPTION_NOTIFICATION_BUNDLE to notificationDto)
    }

    override val layoutId: Int = R.layout.fmt_inscription_container

    /**
     * The presenter receives this fragment through Koin parameters; setPresenterUi assigns it as
     * ui as well.
     */
    override fun iniPresenter() {
        presenter =
            get<InscriptionContainerPresenter> { parametersOf(this@InscriptionContainerFragment) }
    }

    override fun setPresenterUi() {
        presenter.ui = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        colorCompany = getColor(R.color.b4work_color)
        val bundle =
            arguments?.getParcelable<InscriptionViewDto>(INSCRIPTION_NOTIFICATION_BUNDLE)
        // The arguments are replaced with an empty bundle so the notification is handled only
        // once; a recreated view finds no DTO and does not navigate to detail again.
        arguments = bundleOf()
        bundle?.let {
            // If inscription comes as notification navigate directly to detail.
            findNavController().navigateSafe(R.id.open_inscription_detail_action_from_container, InscriptionDetailFragment.buildArgs(it))
        }
        // The same DTO still chooses the initial tab, so a non-open job leaves the inactive tab
        // selected behind the detail screen.
        initializeTabs(bundle)
    }

    /**
     * The new colour is stored first, and then every tab background is rebuilt, because each
     * ColorStateList captures colorCompany at the moment it is created.
     */
    override fun updateColor(colorCompany: String) {
        this.colorCompany = getColor(colorCompany)
        getTabViews(tab_layout).forEach(this::setTabBackground)
    }

    /**
     * The Contract's default active=true selects the active tab; the index is stored even when no
     * tab exists at it.
     */
    override fun resetTabs(active: Boolean) {
        setTab(if (!active) INACTIVE_INSCRIPTION else ACTIVE_INSCRIPTION)
    }

    @Suppress("SpreadOperator")
    override fun updateInscriptionsSize(
        actives: Int,
        inactives: Int
    ) {
        val tabSecondLabel = tab_layout.getTabAt(INACTIVE_INSCRIPTION)?.customView
        val tabTitle = tabSecondLabel?.findViewById<View>(R.id.tab_inscriptions_text_title) as TextView
        val normal = getString(R.string.inactive_inscriptions_subtitle)
        // With the subtitle S and 3 inactives, the text is S, two spaces, then "(3)"; the span
        // from normal.length to bold.length makes only the spaces and "(3)" bold.
        val bold = "$normal  ($inactives)"
        val wordToSpan = SpannableString(bold)
        wordToSpan.setSpan(
            StyleSpan(Typeface.BOLD),
            normal.length,
            bold.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tabTitle.text = SpannableStringBuilder().append(wordToSpan)
    }

    private fun initializeTabs(
        dto: InscriptionViewDto?
    ) {
        // Both tabs are added with setSelected false, so nothing is selected before the listener
        // exists; the explicit selection at the end then goes through onTabSelected.
        tab_layout.addTab(
            tab_layout.newTab().setCustomView(getTabView(ACTIVE_INSCRIPTION)),
            ACTIVE_INSCRIPTION,
            false
        )
        tab_layout.addTab(
            tab_layout.newTab().setCustomView(getTabView(INACTIVE_INSCRIPTION)),
            INACTIVE_INSCRIPTION,
            false
        )
        // This must run after both addTab calls, because it walks the tab strip's child views.
        setupIndividualTabs()
        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The child fragment is swapped first, and then the index is recorded, so
                // resetTabs and a recreated view start from this tab.
                switchFragment(tab.position)
                selectedTab = tab.position
                val tabTitle = tab.customView?.findViewById<View>(R.id.tab_inscriptions_text_title) as TextView
                tabTitle.setTextColor(ContextCompat.getColor(activity as Context, R.color.tab_text_default_selected))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabTitle = tab.customView?.findViewById<View>(R.id.tab_inscriptions_text_title) as TextView
                tabTitle.setTextColor(ContextCompat.getColor(activity as Context, R.color.tab_text_default))
            }

            // Reselecting does nothing, so the current child fragment stays.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        }
        tab_layout.addOnTabSelectedListener(listener)
        setInitialSelectedTab(dto)
    }

    private fun getTabView(position: Int): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.tab_inscriptions, null)

        val tabTitle = view.findViewById<View>(R.id.tab_inscriptions_text_title) as TextView
        // A position other than the two constants leaves the title at the layout's own text.
        when (position) {
            ACTIVE_INSCRIPTION -> {
                tabTitle.text = getString(R.string.active_inscriptions_subtitle)
            }
            INACTIVE_INSCRIPTION -> {
                tabTitle.text = getString(R.string.inactive_inscriptions_subtitle)
            }
        }
        return view
    }

    private fun setInitialSelectedTab(inscriptionDto: InscriptionViewDto?) {
        // A DTO whose job status is anything but OPEN opens the inactive tab; otherwise the last
        // selected tab is kept, and the initial -1 becomes 0, the active tab.
        val selectedTab = if (inscriptionDto == null || inscriptionDto.jobStatus == JobStatus.OPEN) {
            max(this.selectedTab, 0)
        } else {
            INACTIVE_INSCRIPTION
        }
        setTab(selectedTab)
    }

    /**
     * The index is stored even if getTabAt returns null, in which case nothing is selected.
     */
    private fun setTab(selectedTab: Int) {
        this.selectedTab = selectedTab
        val tab = tab_layout.getTabAt(this.selectedTab)
        tab?.select()
    }

    /**
     * The views are taken from the TabLayout's first child, one per tab; the tabLayout parameter
     * only supplies the count.
     */
    private fun getTabViews(tabLayout: TabLayout): List<View> {
        return List(tabLayout.tabCount) {
            this.tab_layout.getChildAt(0).let { mainLayout ->
                ((mainLayout as ViewGroup).getChildAt(it))
            }
        }
    }

    private fun setupIndividualTabs() {
        getTabViews(tab_layout).forEach {
            setTabLayoutParams(it)
            setTabBackground(it)
        }
    }

    private fun setTabLayoutParams(tab: View) {
        (tab.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // This adds an end margin between tabs, or 0 when the fragment has no context.
            setMargins(0, 0, context?.getPxFromDp(R.dimen.spacing_tabs) ?: 0, 0)
            tab.requestLayout()
        }
    }

    private fun setTabBackground(tab: View) {
        // Specs are matched in order, so the selected state gets colorCompany and every other
        // state, through the empty spec, gets defaultColor.
        val csl = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            ),
            intArrayOf(
                colorCompany,
                defaultColor
            )
        )
        val drawable = getDrawable(R.drawable.bg_tab_default)
        drawable?.setTintList(csl)
        tab.background = drawable
    }

    private fun switchFragment(currentTab: Int) {
        val fragments = childFragmentManager.fragments
        // The fragment is replaced only when the container is empty or fragments[0] belongs to the
        // other tab, so selecting the tab already shown keeps its fragment. For example, selecting
        // tab 0 while InscriptionFragment is shown does nothing.
        if (currentTab == ACTIVE_INSCRIPTION && (fragments.isEmpty() || fragments[0] is InactiveInscriptionFragment)) {
            replaceFragment(R.id.fmg_container, InscriptionFragment.getInstance())
        } else if (currentTab == INACTIVE_INSCRIPTION && (fragments.isEmpty() || fragments[0] is InscriptionFragment)) {
            replaceFragment(R.id.fmg_container, InactiveInscriptionFragment.getInstance())
        }
    }
}
