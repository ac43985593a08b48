/*
 * Shows a titled horizontal list of company offers with a see-more action and an empty
 * placeholder, all inflated from one layout into this ConstraintLayout. Callers attach a
 * CompanyOfferAdapter, set the texts, then switch between showItems and showEmpty as data arrives.
 * Every method finds its child view by id on each call.
 */
package com.britenix.b4work.newcode.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.home.CompanyOfferAdapter

class HorizontalOfferCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // Attaching the layout to this view lets every method below find its children by id.
        LayoutInflater.from(context)
            .inflate(R.layout.horizontal_offer_carousel, this, true)

        // Fixed size tells the list that its own size does not depend on adapter contents.
        findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)
        // A horizontal, non-reversed layout manager lays the cards out from left to right.
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setAdapter(adapter: CompanyOfferAdapter) {
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    fun setTitle(title: String) {
        findViewById<AppCompatTextView>(R.id.tv_home_offers_title).text = title
    }

    fun setCTAText(text: String) {
        findViewById<AppCompatTextView>(R.id.tv_home_offers_see_more).text = text
    }

    fun setEmptyText(text: String) {
        // The empty text sits inside the emptyCarousel container, so the lookup searches that
        // container.
        findViewById<View>(R.id.emptyCarousel).findViewById<AppCompatTextView>(R.id.tvOfferEmpty).text = text
    }

    /**
     * showEmpty and showItems flip the same three views in opposite directions, so the see-more
     * action is hidden along with the list.
     */
    fun showEmpty() {
        findViewById<AppCompatTextView>(R.id.tv_home_offers_see_more).hide()
        findViewById<RecyclerView>(R.id.recycler_view).hide()
        findViewById<View>(R.id.emptyCarousel).show()
    }

    fun showItems() {
        findViewById<AppCompatTextView>(R.id.tv_home_offers_see_more).show()
        findViewById<RecyclerView>(R.id.recycler_view).show()
        findViewById<View>(R.id.emptyCarousel).hide()
    }

    fun scrollToPosition(position: Int) {
        findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(position)
    }

    /**
     * Returns null when no layout manager is set or when the item at that position is not
     * currently laid out.
     */
    fun findViewByPosition(position: Int): View? {
        return findViewById<RecyclerView>(R.id.recycler_view).layoutManager?.findViewByPosition(position)
    }

    fun setCTAListener(function: () -> Unit) {
        // Each call replaces any earlier click listener on the see-more text.
        findViewById<AppCompatTextView>(R.id.tv_home_offers_see_more).setOnClickListener {
            function()
        }
    }
}
