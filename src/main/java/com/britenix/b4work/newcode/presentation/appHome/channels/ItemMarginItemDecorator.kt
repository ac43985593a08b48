/*
 * Two decorations that add a bottom margin by comparing the adapter position with the state's item
 * count.
 */
package com.britenix.b4work.newcode.presentation.appHome.channels

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A bottom margin under every item but the last.
 */
class ItemMarginItemDecorator(private val margin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Removed items report NO_POSITION and get none; with 5 items, positions 0 to 3 get the
        // margin.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.bottom = margin
        }
    }
}

/**
 * A bottom margin under the last item only.
 */
class LastItemMarginItemDecorator(private val margin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With 5 items only position 4 matches.
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.bottom = margin
        }
    }
}
