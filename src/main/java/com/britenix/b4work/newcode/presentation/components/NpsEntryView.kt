/*
 * Collects one answer in one of three input modes: a row of five choices, two rows of scores from
 * 0 to 10, or a free-text box with a send button. Assigning npsType hides the views of the other
 * modes and builds fresh adapters for the chosen one. Those adapters are coloured with
 * companyBaseColor as it stands at that moment, so the colour must be set before npsType to take
 * effect. Every mode reports through listener. Each callback reads listener only when it fires, so
 * the listener may be attached after the mode is set up.
 */
package com.britenix.b4work.newcode.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.britenix.b4work.R
import com.britenix.b4work.domain.model.nps.NpsResponseTypeEnum
import com.britenix.b4work.domain.redux.reducers.Branding
import com.britenix.b4work.newcode.presentation.extensions.getBrandingButtonBackground
import com.britenix.b4work.newcode.presentation.extensions.getColor
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.nps.NpsRecyclerViewAdapter
import com.britenix.b4work.newcode.presentation.nps.NpsScoreSelection
import com.britenix.b4work.newcode.presentation.nps.NpsSelection
import kotlinx.android.synthetic.main.component_nps_entry.view.*

class NpsEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // The initializer runs the setter only for a score_type set in the layout, so otherwise no
    // input mode is set up until npsType is assigned. The setter builds the views before storing
    // the value; types not listed leave the views as they were.
    var npsType: NpsResponseTypeEnum = NpsResponseTypeEnum.SCORE_1_TO_5
        set(type) {
            when (type) {
                NpsResponseTypeEnum.SCORE_1_TO_5 -> setUpRatingBar()
                NpsResponseTypeEnum.SCORE_0_TO_10 -> setUpScore()
                NpsResponseTypeEnum.OPEN_TEXT -> setUpText()
                else -> {}
            }
            field = type
        }

    // The default is read from Branding.color when the view is constructed. The adapters receive
    // this string as it is, while text mode converts it with getColor for the button background.
    var companyBaseColor: String = Branding.color

    var listener: ((String) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.component_nps_entry, this, true)
        attrs?.apply {
            val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.NpsEntryView, 0, 0)
            // The default passed to getInt is only a fallback. The hasValue check makes the setter
            // run only when score_type is written explicitly, and an id that matches no enum value
            // is ignored.
            val scoreType = styledAttrs.getInt(R.styleable.NpsEntryView_score_type, NpsResponseTypeEnum.SCORE_1_TO_5.id)
            if (styledAttrs.hasValue(R.styleable.NpsEntryView_score_type))
                NpsResponseTypeEnum.values().firstOrNull { it.id == scoreType }?.let { npsType = it }
            styledAttrs.recycle()
        }
    }

    private fun setUpRatingBar() {

        // Each setup method shows its own views and hides the other two. This keeps exactly one
        // mode visible even when npsType is switched several times.
        nps_entry_recycler_start.show()
        nps_score_group.hide()
        nps_open_text.hide()

        nps_entry_recycler_start.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The five NpsSelection items carry no arguments. The callback ignores its first
            // argument and forwards the string straight to listener.
            adapter =
                NpsRecyclerViewAdapter(context,
                                       companyBaseColor,
                                       listOf(NpsSelection(),
                                              NpsSelection(),
                                              NpsSelection(),
                                              NpsSelection(),
                                              NpsSelection())) { _, s ->
                    listener?.invoke(s)
                }
        }
    }

    private fun setUpScore() {
        nps_score_group.show()
        nps_entry_recycler_start.hide()
        nps_open_text.hide()
        // Scores are split over two rows: 0 to 5 (six items) here and 6 to 10 (five items) in the
        // second recycler. Both rows report through scoreSelected.
        nps_entry_recycler_score_1.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter =
                NpsRecyclerViewAdapter(context,
                                       companyBaseColor,
                                       listOf(NpsScoreSelection(0),
                                              NpsScoreSelection(1),
                                              NpsScoreSelection(2),
                                              NpsScoreSelection(3),
                                              NpsScoreSelection(4),
                                              NpsScoreSelection(5))) { _, s ->
                    scoreSelected(s)
                }
        }
        nps_entry_recycler_score_2.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = NpsRecyclerViewAdapter(context,
                                             companyBaseColor,
                                             listOf(NpsScoreSelection(6),
                                                    NpsScoreSelection(7),
                                                    NpsScoreSelection(8),
                                                    NpsScoreSelection(9),
                                                    NpsScoreSelection(10))) { _, s ->
                scoreSelected(s)
            }
        }
    }

    private fun scoreSelected(value: String) {
        // This keeps the two rows consistent. Picking "8" gives 8 > 5, so every item in the first
        // row is selected. Picking "3" clears every item in the second row. The value must be an
        // integer string for toInt to succeed.
        if (value.toInt() > 5) {
            (nps_entry_recycler_score_1.adapter as NpsRecyclerViewAdapter).selectAll()
        } else {
            (nps_entry_recycler_score_2.adapter as NpsRecyclerViewAdapter).unSelectAll()
        }
        // The listener gets the score string unchanged, and only after the rows have been
        // adjusted.
        listener?.invoke(value)
    }

    private fun setUpText() {
        nps_score_group.hide()
        nps_entry_recycler_start.hide()
        nps_open_text.show()
        // The send button's background is rebuilt from companyBaseColor each time text mode is set
        // up.
        nps_open_text_send.background =
            context.getBrandingButtonBackground(companyBaseColor.getColor())
        nps_open_text_send.setOnClickListener {
            // Each click sends the comment field's current text, even when the field is empty, so
            // repeated clicks send it again.
            listener?.invoke(nps_open_text_comment.text.toString())
        }
    }


}
