/*
 * Shows a screening question and collects one answer, either from a tap on a generated option
 * button or from typed text. Assigning data renders the HTML question and switches between the two
 * layouts by type. Each answer, an option id or the typed text, goes into a PublishSubject.
 * onAnswer subscribes a callback that gets the answer trimmed; the subject does not replay, so
 * only answers given after subscribing reach it.
 */
package com.britenix.b4work.newcode.presentation.components.killerquestions

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.britenix.b4work.R
import com.britenix.b4work.databinding.KqRootBinding
import com.britenix.b4work.domain.redux.reducers.Branding
import com.britenix.b4work.newcode.presentation.extensions.changeDrawableTintColor
import com.britenix.b4work.newcode.presentation.extensions.getBrandingButtonBackground
import com.britenix.b4work.newcode.presentation.extensions.getColor
import com.britenix.b4work.newcode.presentation.extensions.getDp
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.isVisible
import com.britenix.b4work.newcode.presentation.extensions.onClick
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.extensions.toHtml

import io.reactivex.subjects.PublishSubject

class KillerQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Emits option ids for SELECT_ONE and raw typed text for WRITE. Trimming happens per
     * subscriber in onAnswer.
     */
    private val answersEmitter = PublishSubject.create<String>()

    val binding: KqRootBinding = DataBindingUtil.inflate<KqRootBinding>(
        LayoutInflater.from(context),
        R.layout.kq_root, this, true
    )

    /**
     * Null leaves the views as they were. For SELECT_ONE with no answers, the Error is thrown
     * before the backing field is written, so data keeps its previous value.
     */
    var data: KqViewDto?= null
        set(value) {
            if (value != null) {
                binding.kqQuestionTv.text = value.question.toHtml()

                when (value.type) {
                    KqViewType.SELECT_ONE -> if (value.answers.isEmpty()) {
                        throw Error("Invalid data provided. Type SELECT_ONE but answers list is empty")
                    } else configureSelectOne(value.answers)
                    KqViewType.WRITE -> configureWrite(value.answerMaxLength)
                    else -> {
                    }
                }
            }
            field = value
        }

    private fun configureWrite(answerMaxLength: Int) {
        binding.kqAnswersListRoot.hide()
        binding.kqWriteAnswerRoot.show()
        // Each WRITE assignment replaces any earlier length filter. With the default answerMaxLength
        // of 0, no characters can be typed.
        binding.kqWriteAnswerEt.filters = binding.kqWriteAnswerEt.filters
            .filterNot { it is InputFilter.LengthFilter }
            .toTypedArray() + InputFilter.LengthFilter(answerMaxLength)
        // Unlimited lines with horizontal scrolling off make long answers wrap, so the field grows
        // downward.
        binding.kqWriteAnswerEt.maxLines = Int.MAX_VALUE
        binding.kqWriteAnswerEt.setHorizontallyScrolling(false)
        // Sends the text as typed, even when it is empty; trimming is left to onAnswer.
        binding.kqWriteAnswerSendBtn.onClick {
            answersEmitter.onNext(binding.kqWriteAnswerEt.text.toString())
        }
        binding.kqWriteAnswerSendBtn.background = context.getBrandingButtonBackground()
    }

    private fun configureSelectOne(answers: List<AnswerDto>) {
        binding.kqAnswersListRoot.show()
        binding.kqWriteAnswerRoot.hide()
        // Clearing first keeps a second assignment from stacking buttons: 3 answers followed by 2
        // shows 2 buttons, not 5.
        binding.kqAnswersListRoot.removeAllViews()
        answers.forEach {
            val answer = Button(context)
            answer.isAllCaps = false
            answer.elevation = getDp(2).toFloat()
            answer.setTextColor(ContextCompat.getColor(context, R.color.white))
            // Tints the rounded background with the branding colour; the !! throws if getColor
            // returns null for Branding.
            answer.background = changeDrawableTintColor(
                context,
                getColor(Branding)!!,
                R.drawable.bg_button_round_green
            )
            answer.text = it.value
            answer.onClick {
                answersEmitter.onNext(it.id)
            }
            // The params are set after addView, as LinearLayout params, giving right-aligned
            // buttons with a 20 dp gap above each one.
            binding.kqAnswersListRoot.addView(answer)
            answer.setSelectOneParams()
        }
    }

    fun onAnswer(function: (answer: String) -> Unit) {
        answersEmitter.subscribe { function.invoke(it.trim()) }
    }

    fun showError() {
        // The error goes only on the text field, so this does nothing while the option list is
        // shown.
        if (binding.kqWriteAnswerRoot.isVisible())
            binding.kqWriteAnswerEt.error = context.getString(R.string.kq_empty_error)
    }

    private fun Button.setSelectOneParams() {
        val layout = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layout.gravity = Gravity.END
        layout.topMargin = getDp(20)
        this.layoutParams = layout
    }
}
