/*
 * Shows a feedback survey in a floating dialog and routes every step through NpsPresenter. The
 * presenter loads the survey and calls back onNpsLoaded. When the survey has a condition, the user
 * first answers yes or no on a condition page, and that answer picks which questions are shown.
 * Each answer goes into npsSolution and moves the pager forward, and the last answer sends the
 * result. After that, the success page's continue button or the close text ends the flow through
 * goBack. npsModel must be set before setUpQuestions builds npsSolution, and onValueSelected does
 * nothing until npsSolution exists.
 */
package com.britenix.b4work.newcode.presentation.nps

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.britenix.b4work.R
import com.britenix.b4work.common.extension.setColor
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.model.nps.NpsAboutType
import com.britenix.b4work.domain.model.nps.NpsItemModel
import com.britenix.b4work.domain.model.nps.NpsItemSolutionModel
import com.britenix.b4work.domain.model.nps.NpsModel
import com.britenix.b4work.domain.model.nps.NpsQuestionModel
import com.britenix.b4work.domain.model.nps.NpsSolution
import com.britenix.b4work.domain.model.nps.getEmptySolutions
import com.britenix.b4work.domain.model.nps.getQuestions
import com.britenix.b4work.domain.redux.reducers.Branding
import com.britenix.b4work.newcode.presentation.base.BasePDialogFragment
import com.britenix.b4work.newcode.presentation.extensions.changeDrawableStrokeColor
import com.britenix.b4work.newcode.presentation.extensions.changeDrawableStrokeColorTab
import com.britenix.b4work.newcode.presentation.extensions.changeDrawableTintColor
import com.britenix.b4work.newcode.presentation.extensions.clickable
import com.britenix.b4work.newcode.presentation.extensions.getColor
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.loadUrl
import com.britenix.b4work.newcode.presentation.extensions.onClick
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.extensions.toast
import kotlinx.android.synthetic.main.fragment_nps.*
import kotlinx.android.synthetic.main.nps_full_fill_condition_page.*
import kotlinx.android.synthetic.main.nps_send_success.*
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class NpsFragmentDialog : BasePDialogFragment<NpsPresenter>(), NpsPresenter.Contract,
    NpsPagerFragment.FragmentInteractionListener {

    /**
     * Holds the loaded survey, so the condition buttons can later rebuild the questions from it.
     */
    private var npsModel: NpsModel? = null
    /**
     * Holds the answers being collected. Its itemSolutions are indexed by pager position, so their
     * count must match the number of questions shown.
     */
    private var npsSolution: NpsSolution? = null
    var npsRequestId = ""
    /**
     * Set by the two exit listeners just before goBack, and read there to pick which presenter
     * callback runs.
     */
    var onSuccess = false
    /**
     * Set to the question count each time the pager is built.
     */
    private var numOfPages = 0
    /**
     * Kept so the pager adapter can pass its logo and colour to each page. The adapter receives
     * whatever value this has when initViewPager runs.
     */
    private var company: CompanyUngruped? = null
    var companyId = ""
    var isOutsideInscription = false

    companion object {

        const val NPS_REQUEST_ID = "npsRequestId"
        const val COMPANY_ID = "companyId"
        const val IS_OUTSIDE_INSCRIPTION = "isOutsideInscription"

        /**
         * Every argument defaults, so a call with none stores empty ids and false.
         */
        fun newInstance(
            companyId: String = "",
            npsRequestId: String = "",
            isOutsideInscription: Boolean = false
        ): NpsFragmentDialog {
            val fragment = NpsFragmentDialog()
            val args = Bundle()
            args.putString(COMPANY_ID, companyId)
            args.putString(NPS_REQUEST_ID, npsRequestId)
            args.putBoolean(IS_OUTSIDE_INSCRIPTION, isOutsideInscription)

            fragment.arguments = args
            return fragment
        }

        /**
         * Sets only the request id. onCreate then reads companyId as "", so onViewCreated loads
         * the survey by request id.
         */
        fun buildArgs(npsRequestId: String) = bundleOf(NPS_REQUEST_ID to npsRequestId)
    }

    override fun iniPresenter() {
        // Resolves the presenter from Koin's root scope and passes this dialog as a construction
        // parameter.
        presenter = getKoin().scopeRegistry.rootScope.get {
            parametersOf(this)
        }
    }

    override fun setPresenterUi() {
        presenter.ui = this
    }

    override val styleId: Int = R.style.FloatingDialog

    override val layoutId: Int = R.layout.fragment_nps

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing string arguments become "" and a missing boolean reads as false, so later checks
        // never see null.
        arguments?.let {
            npsRequestId = it.getString(NPS_REQUEST_ID) ?: ""
            companyId = it.getString(COMPANY_ID) ?: ""
            isOutsideInscription = it.getBoolean(IS_OUTSIDE_INSCRIPTION)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        // A non-empty companyId takes priority. For example, companyId "42" with any npsRequestId
        // calls getCompanyNps("42") and ignores the request id.
        if (companyId.isNotEmpty()) {
            presenter.getCompanyNps(companyId)
        } else {
            presenter.getNps(npsRequestId)
        }
    }

    private fun initViewPager(npsTitle: String, npsQuestions: List<NpsQuestionModel>) {
        numOfPages = npsQuestions.size
        // With one question the page dots carry no information, so they are hidden.
        if (numOfPages == 1) {
            nps_pager_dots.hide()
        } else {
            nps_pager_dots.show()
        }
        val adapter =
            NpsViewPagerAdapter(activity as FragmentActivity, company, npsTitle, npsQuestions)
        nps_view_pager.adapter = adapter
        TabLayoutMediator(nps_pager_dots, nps_view_pager)
        { tab, position ->
            tab.view.clickable(false)
        }.attach()

        nps_view_pager.setUserInputEnabled(false)
    }

    private fun initListeners() {
        nps_text_close.onClick {
            onSuccess = false
            goBack()
        }

        nps_send_success_button_continue.onClick {
            onSuccess = true
            goBack()
        }
    }

    /**
     * Notifies the presenter of how the dialog was left before dismissing it. The
     * outside-inscription callback runs only when that flag was passed in, and resetNps always
     * runs before dismiss.
     */
    override fun goBack() {
        if (onSuccess) {
            presenter.onSuccessBack()
        } else {
            presenter.onGoBack()
        }
        if (isOutsideInscription) {
            presenter.dismissOutsideInscription()
        }
        presenter.resetNps()
        dismiss()
    }

    override fun onNpsLoaded(nps: NpsModel) {
        npsModel = nps

        // A null or empty condition skips the condition page and builds the questions with a null
        // answer. Otherwise the pager waits hidden until one of the condition buttons is pressed.
        if (nps.npsItemModel.condition.isNullOrEmpty()) {
            setUpQuestions(null)
        } else {
            nps_view_pager.hide()
            nps_layout_full_condition_page.show()
            loadFullFillLayout(nps.npsItemModel)
        }
    }

    private fun loadFullFillLayout(npsItemModel: NpsItemModel) {
        nps_full_fill_condition_text_title.text = npsItemModel.title
        nps_full_fill_condition_text_question.text = npsItemModel.condition

        // Each button first tells the presenter which answer was given, then builds the questions
        // for true or false.
        nps_full_fill_condition_button_affirmation.onClick {
            presenter.onFullFillConditionAffirmationClicked()
            setUpQuestions(true)
        }

        nps_full_fill_condition_button_negation.onClick {
            presenter.onFullFillConditionNegationClicked()
            setUpQuestions(false)
        }
    }

    private fun setUpQuestions(fullFillCondition: Boolean?) {
        // Does nothing if no survey has been loaded. Otherwise it swaps the condition page for the
        // pager, creates empty answers for the chosen branch and builds the pages for that same
        // branch.
        npsModel?.let { model ->
            nps_view_pager.show()
            nps_layout_full_condition_page.hide()
            npsSolution = NpsSolution(
                model.npsId,
                model.npsRequestId,
                model.getEmptySolutions(fullFillCondition)
            )
            initViewPager(getNpsContextTitle(model.npsItemModel), model.getQuestions(fullFillCondition))
        }
    }

    /**
     * FULL_COMPANY titles use the company name. The three other types fill their own string with
     * the job title.
     */
    private fun getNpsContextTitle(npsItemModel: NpsItemModel) =
        when (npsItemModel.npsAboutType) {
            NpsAboutType.FULL_COMPANY -> {
                getString(R.string.nps_context_title_full_company, npsItemModel.companyName)
            }
            NpsAboutType.OUTSIDE_INSCRIPTION_PROCESS -> {
                getString(R.string.nps_context_title_outside_inscription_process, npsItemModel.jobTitle)
            }
            NpsAboutType.RECRUITER_INSCRIPTION_MANAGEMENT -> {
                getString(R.string.nps_context_title_inscription_process_management, npsItemModel.jobTitle)
            }
            NpsAboutType.INSCRIPTION_PROCESS -> {
                getString(R.string.nps_context_title_inscription_process, npsItemModel.jobTitle)
            }
        }

    override fun onNpsResultSent() {
        showSuccessSentNps()
    }

    /**
     * The success layout replaces the content group, which leaves the continue button as the way
     * out.
     */
    private fun showSuccessSentNps() {
        nps_layout_send_success.show()
        nps_group_content.hide()
    }

    override fun updateCompany(company: CompanyUngruped) {
        this.company = company
        // Loads the small logo as a side effect, then picks the brand colour. A blank baseColor
        // falls back to "#303030", for example "" becomes "#303030".
        val color = company?.run {
            nps_full_fill_condition_image_company.loadUrl(smallLogoUrl)

            if (baseColor.isNotBlank()) {
                baseColor.getColor()
            } else {
                "#303030".getColor()
            }
        } ?: "#303030".getColor()

        // Applies the chosen colour to the continue button's background, and to the strokes and
        // text of both condition buttons.
        nps_send_success_button_continue?.background?.setColor(color)

        nps_full_fill_condition_button_affirmation?.background =
            changeDrawableStrokeColor(color)

        nps_full_fill_condition_button_affirmation?.setTextColor(color)

        nps_full_fill_condition_button_negation?.background =
            changeDrawableStrokeColor(color)

        nps_full_fill_condition_button_negation?.setTextColor(color)
    }

    private fun colorAllTabs(color: Int) {
        nps_pager_dots?.apply {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.view?.background = changeDrawableStrokeColorTab(
                        this@NpsFragmentDialog,
                        color, R.drawable.pager_dot_default
                    )
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.view?.background = changeDrawableTintColor(
                        this@NpsFragmentDialog, color,
                        R.drawable.pager_dot_selected
                    )
                }
            })
        }
    }

    override fun showSendError() {
        context?.toast(getString(R.string.general_server_error_title))
    }

    override fun notCompleteError() {
    }

    override fun onError() {
        showGenericDialogError()
    }

    /**
     * Stores the answer at its position, moves the pager to the next page and, on the last
     * position, sends the whole result. With three questions, positions 0 and 1 only advance, and
     * position 2 equals lastIndex 2, so sendNpsResult runs.
     */
    override fun onValueSelected(position: Int, value: String) {
        npsSolution?.let { npsSolution ->
            presenter.onValueSelected(position, value, npsSolution.itemSolutions.size)
            (npsSolution.itemSolutions[position] as NpsItemSolutionModel).value = value
            nps_view_pager?.let {
                it.currentItem = position + 1
            }
            if (position == npsSolution.itemSolutions.lastIndex) {
                presenter.sendNpsResult(npsSolution)
            }
        }
    }

    /**
     * Uses this dialog as the host, so the page fragments live in the dialog's child fragment
     * manager.
     */
    inner class NpsViewPagerAdapter(
        fa: FragmentActivity,
        private val npsCompany: CompanyUngruped?,
        private val npsTitle: String,
        private val npsQuestions: List<NpsQuestionModel>
    ) : FragmentStateAdapter(this@NpsFragmentDialog) {

        override fun getItemCount(): Int {
            return npsQuestions.size
        }

        /**
         * Without a company, each page gets an empty logo URL and Branding.color. Each page
         * reports its answer back through onValueSelected.
         */
        override fun createFragment(position: Int): Fragment {
            return NpsPagerFragment.newInstance(
                npsCompany?.smallLogoUrl ?: "",
                npsCompany?.baseColor ?: Branding.color,
                npsTitle,
                position,
                npsQuestions[position]
            ).setListener(this@NpsFragmentDialog)
        }
    }
}
