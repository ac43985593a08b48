/*
 * Shows a list of NpsSelection items as numbered score bubbles or as star images, choosing the
 * layout by each item's type. Selection state lives in the `selected` flag of the item objects
 * passed in, and the adapter changes those flags directly. Tapping a row marks every item from
 * index 0 through that row as selected, redraws the whole list, then calls the listener. Score
 * rows pass their number as the string, and star rows pass their position plus one.
 */
package com.britenix.b4work.newcode.presentation.nps

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.common.extension.setColor
import com.britenix.b4work.domain.redux.reducers.Branding
import com.britenix.b4work.newcode.presentation.extensions.getColor
import com.britenix.b4work.newcode.presentation.extensions.getDp
import com.britenix.b4work.newcode.presentation.extensions.onClick

class NpsRecyclerViewAdapter(
    private val context: Context,
    private val companyBaseColor: String,
    private val values: List<NpsSelection>,
    private val  listener: ((Int, String) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * getItemViewType returns SCORE_ITEM for NpsScoreSelection and STAR_ITEM for every other
         * NpsSelection.
         */
        private const val SCORE_ITEM = 0
        private const val STAR_ITEM = 1
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than SCORE_ITEM gets the star layout.
        return when (viewType) {
            SCORE_ITEM -> {
                val view = layoutInflater.inflate(R.layout.nps_score_item, parent, false)
                ScoreViewHolder(view)
            }
            else -> {
                val view = layoutInflater.inflate(R.layout.nps_star_item, parent, false)
                StartViewHolder(view)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, [NpsScoreSelection(0), NpsSelection()] gives view types 0 and 1.
        return when (values[position]) {
            is NpsScoreSelection ->  SCORE_ITEM
            else -> {
                STAR_ITEM
            }
        }
    }

    override fun getItemCount(): Int = values.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ScoreViewHolder -> {
                val item = values[position]
                // The cast holds because only NpsScoreSelection positions get SCORE_ITEM and so a
                // ScoreViewHolder.
                holder.bind(item as NpsScoreSelection)
            }
            is StartViewHolder -> {
                val item =values[position]
                holder.bind(item)
            }
        }
    }

    // Selects every item up to and including the given position
    internal fun selectItem(position: Int) {
        // Clears every flag first, then sets indices 0..position; for position 2 of 5 items, items
        // 0–2 end selected and 3–4 unselected, and a negative position leaves all cleared.
        values.map { it.selected = false }
        values.forEachIndexed { index, _ ->
            if (index <= position)
                values[index].selected = true
        }
        // A full refresh is used because any number of rows can change state.
        notifyDataSetChanged()
    }

    fun selectAll() {
        values.map { it.selected = true }
        notifyDataSetChanged()
    }

    fun unSelectAll() {
        values.map { it.selected = false }
        notifyDataSetChanged()
    }
    inner class ScoreViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val textNumber: TextView = view.findViewById(R.id.nps_score_item_text_number)
        val content: ViewGroup = view.findViewById(R.id.nps_score_item_content)

        fun bind(item: NpsScoreSelection) {
            if (item.selected) {
                // Selected: a filled bubble tinted with companyBaseColor, with white text on it.
                textNumber.background = ContextCompat.getDrawable(context, R.drawable.bg_nps_bubble_score)
                textNumber.background.setColor(companyBaseColor.getColor())
                textNumber.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                // Unselected: an outlined circle, with the text in companyBaseColor.
                textNumber.background = changeStrokeCircle()
                textNumber.setTextColor(companyBaseColor.getColor())
            }

            textNumber.text = item.value.toString()
            // The handler is set again on each bind so it uses the current item, and
            // layoutPosition is read when the tap happens.
            view.onClick {
                selectItem(layoutPosition)
                // Reports the score value as text, so a value of 7 sends "7".
                listener?.invoke(layoutPosition,"${item.value}")
            }
        }

        /**
         * The default stroke colour comes from Branding.getColor(), not from companyBaseColor.
         */
        private fun changeStrokeCircle(
            color: Int = Branding.getColor(),
            drawableId: Int = R.drawable.bg_nps_bubble_score_outline
        ): Drawable? {
            val d = ContextCompat.getDrawable(context, drawableId)

            return d?.let {
                DrawableCompat.wrap(it).apply {
                    // mutate() keeps the stroke change from affecting other drawables loaded from
                    // the same resource; a 1 dp stroke is applied only when the drawable is a
                    // GradientDrawable.
                    mutate()
                    (this as? GradientDrawable)?.setStroke(1.getDp(), color)
                }
            }
        }
    }

    inner class StartViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val imageStar: ImageView = view.findViewById(R.id.nps_star_item)

        fun bind(item: NpsSelection) {
            // Both branches apply the same colour filter; only the star drawable differs.
            if (item.selected) {
                imageStar.apply {
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_rating_starts_selected))
                    setColorFilter(companyBaseColor.getColor())
                }
            } else {
                imageStar.apply {
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_rating_starts_unselected))
                    setColorFilter(companyBaseColor.getColor())
                }
            }

            view.onClick {
                selectItem(layoutPosition)
                // Reports a one-based star count, so the first star sends "1".
                listener?.invoke(layoutPosition,"${layoutPosition + 1}")
            }
        }
    }


}
