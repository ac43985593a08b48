/*
 * Builds a page list from the presenter's questions: an optional RGPD page, then one page per
 * localized question. It shows them in a pager the user cannot swipe. Each page reports back
 * through onQuestionClicked, which collects the answers in order and moves to the next page. Past
 * the last page, or at once when there are no pages, apply sends the answers through the
 * presenter, and backing out goes through a confirmation dialog.
 */
package com.britenix.b4work.newcode.presentation.jobs.killerquestions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.LifecycleObserver
import com.britenix.b4work.R
import com.britenix.b4work.databinding.FmtKillerQuestionBinding
import com.britenix.b4work.domain.dto.CompanyRgpd
import com.britenix.b4work.domain.dto.InscriptionDto
import com.britenix.b4work.domain.dto.KQAnswerDto
import com.britenix.b4work.domain.dto.Locale
import com.britenix.b4work.domain.dto.Question
import com.britenix.b4work.domain.dto.QuestionEntity
import com.britenix.b4work.newcode.presentation.ViewFactory
import com.britenix.b4work.newcode.presentation.base.platform.BasePresenterActivity
import com.britenix.b4work.newcode.presentation.jobs.killerquestions.rgpd.RgpdViewHolder
import com.britenix.b4work.newcode.presentation.presenters.GetJobQuestionsView
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

/**
 * Asks the offer's killer questions one page at a time (the company's RGPD first, when it has one)
 * and applies with the answers after the last page.
 */
class KillerQuestionActivity : BasePresenterActivity<KillerQuestionPresenter>(),
    KillerQuestionPresenter.Contract, GetJobQuestionsView, OnQuestionClickedListener {

    override val binding: FmtKillerQuestionBinding by lazy { FmtKillerQuestionBinding.inflate(layoutInflater) }

    /**
     * Read once, on first use; the activity must be started through getIntent, or the !! throws.
     */
    private val kqBundle: KQBundleDto by lazy { intent.getParcelableExtra<KQBundleDto>(KQ_BUNDLE)!! }

    override val jobId: String
        get() = kqBundle.id

    override val companyId: String
        get() = kqBundle.companyId

    /**
     * Filled by showQuestions in display order, and the pager adapter reads it by position.
     */
    private val pages = mutableListOf<Fragment>()
    /**
     * Grows by one for each non-null answer, in the order the pages were answered.
     */
    private val answers = mutableListOf<KQAnswerDto>()
    /**
     * True only when a non-empty RGPD page sits at position 0; onBackPressed reads it.
     */
    private var hasRgpd = false

    override fun iniPresenter() {
        presenter = get { parametersOf(this) }
        presenter.setInvitationId(kqBundle.invitationId)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvHeader.text = kqBundle.company
        binding.ivBack.setOnClickListener { onBackPressed() }
        // Pages only move forward through answers, never by swiping.
        binding.viewpager.setOnTouchListener { _, _ -> true }
        ViewFactory.kqActivityObserver(this)
    }

    override fun showQuestions(questions: List<Question>, companyRgpd: CompanyRgpd?) {
        // A null company RGPD, or one with empty content, adds no page.
        hasRgpd = companyRgpd != null && companyRgpd.content.isNotEmpty()
        if (hasRgpd) pages.add(RgpdViewHolder.newInstance(companyRgpd!!, this))
        // Questions are always localized to Locale.ES before they become pages.
        QuestionEntity(questions).toLocalized(Locale.ES).forEach {
            pages.add(QuestionViewHolder.newInstance(it, this))
        }
        // With no RGPD and no questions, apply runs at once with an empty answer list and the
        // pager is never set up.
        if (pages.isEmpty()) {
            apply()
            return
        }
        // Only the visible page is resumed; the other pages are held at most at started.
        binding.viewpager.adapter = object : FragmentStatePagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = pages.size
            override fun getItem(position: Int): Fragment = pages[position]
        }
        binding.tbLineIndicator.setupWithViewPager(binding.viewpager)
    }

    override fun showQuestionsError() {
        // On a load error the user sees a short server-error toast and the screen closes.
        Toast.makeText(this, R.string.general_server_error_title, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * A null answer comes from the RGPD page, which only has to be accepted.
     */
    override fun onQuestionClicked(answerDto: KQAnswerDto?) {
        answerDto?.let { answers.add(it) }
        // With an RGPD page and two questions there are 3 pages, so answering on page 2 gives next
        // = 3, which is not below 3, and apply runs with the two answers.
        val next = binding.viewpager.currentItem + 1
        if (next < pages.size) binding.viewpager.currentItem = next else apply()
    }

    private fun apply() {
        // answers.toList() hands the presenter a copy, so later changes to answers do not reach
        // it.
        presenter.applyKQ(InscriptionDto(kqBundle.id, answers.toList(), kqBundle.companyId))
    }

    override fun onBackPressed() {
        val dialog = ViewFactory.buildBackKQFragment()
        // Tells the dialog that the user is still on the RGPD page, which holds only when that
        // page exists and is the current one.
        dialog.fromRgpd = hasRgpd && binding.viewpager.currentItem == 0
        dialog.show(supportFragmentManager, KillerQuestionBackFragment::class.java.name)
        dialog.onBackClicked {
            dialog.dismiss()
            // Leaving closes the screen without applying.
            finish()
        }
        dialog.onStayOnChatClicked { dialog.dismiss() }
    }

    override fun goBack() {
        finish()
    }

    override fun removeObserver(presenter: LifecycleObserver) {
        lifecycle.removeObserver(presenter)
    }

    companion object {
        private const val KQ_BUNDLE = "KQ_BUNDLE"

        fun getIntent(activity: Activity, dto: KQBundleDto): Intent =
            Intent(activity, KillerQuestionActivity::class.java).putExtra(KQ_BUNDLE, dto)
    }
}
