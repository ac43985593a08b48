/*
 * Shows a single killer question and hands a non-blank answer to a listener. newInstance stores
 * the question in the arguments bundle and sets the listener directly. onViewCreated finds a
 * listener if none was set, reads the question back and renders it. Option questions become a
 * select-one view built from their options, any other type becomes a free-text view, and blank
 * answers only show an error.
 */
package com.britenix.b4work.newcode.presentation.jobs.killerquestions

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.britenix.b4work.R
import com.britenix.b4work.databinding.FmtQuestionViewBinding
import com.britenix.b4work.domain.dto.KQAnswerDto
import com.britenix.b4work.domain.dto.LocalizedElement
import com.britenix.b4work.domain.dto.LocalizedQuestion
import com.britenix.b4work.domain.dto.QuestionType
import com.britenix.b4work.newcode.presentation.base.BaseFragment
import com.britenix.b4work.newcode.presentation.components.killerquestions.AnswerDto
import com.britenix.b4work.newcode.presentation.components.killerquestions.KqViewDto
import com.britenix.b4work.newcode.presentation.components.killerquestions.KqViewType

class QuestionViewHolder : BaseFragment<FmtQuestionViewBinding>() {

    companion object {
        private const val QUESTION_BUNDLE = "QUESTION_BUNDLE"
        fun newInstance(
            localizedQuestion: LocalizedElement,
            listener: OnQuestionClickedListener
        ): QuestionViewHolder {
            return QuestionViewHolder().apply {
                arguments = Bundle().apply {
                    // The element has to implement Parcelable, otherwise this cast throws.
                    putParcelable(QUESTION_BUNDLE, localizedQuestion as Parcelable)
                }
                // The listener is only set here, not in arguments. An instance created any other
                // way looks for a listener in its parent fragment or activity.
                questionListener = listener
            }
        }
    }

    private lateinit var questionListener: OnQuestionClickedListener

    override fun getLayoutId(): Int {
        return R.layout.fmt_question_view
    }

    override fun getBackStackTag(): String = javaClass.name

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent fragment is tried before the activity; if neither implements the interface,
        // the field stays uninitialised and answers are dropped by the check below.
        if (!::questionListener.isInitialized) {
            (parentFragment as? OnQuestionClickedListener ?: activity as? OnQuestionClickedListener)
                ?.let { questionListener = it }
        }
        // Without arguments or a stored question, nothing is rendered.
        arguments?.getParcelable<LocalizedQuestion>(QUESTION_BUNDLE)?.let {
            renderQuestion(it)
        }
    }

    private fun renderQuestion(question: LocalizedQuestion) {
        if (question.type == QuestionType.QT_OPTIONS) {
            val listOfLabels = question.options.map { AnswerDto(it.optionId, it.label) }
            binding.kqView.data = KqViewDto(question.label, KqViewType.SELECT_ONE, listOfLabels)
        } else {
            binding.kqView.data = KqViewDto(question.label, KqViewType.WRITE, emptyList(), 200)
        }
        binding.kqView.onAnswer {
            // For example, "   " is blank, so the view shows its error and the listener is not
            // called.
            if (it.isBlank()) {
                binding.kqView.showError()
            } else if (::questionListener.isInitialized) {
                // The answer is wrapped as a one-element list under the question's id.
                questionListener.onQuestionClicked(KQAnswerDto(question.questionId, mutableListOf(it)))
            }
        }
    }
}
