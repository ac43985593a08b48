/*
 * Draws its drawable in the space getItemOffsets reserves at each child's bottom edge, or right
 * edge when horizontal; hasDivider decides for both which children get one.
 */
package com.britenix.b4work.newcode.presentation.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider between items; after the last one only when showLast is true.
 */
class DividerItemDecoration(
    context: Context,
    private val orientation: Int,
    private val showLast: Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * Starts from the theme's list divider and recycles the typed array after reading; if the
     * theme has none it is null, and then nothing is drawn or reserved.
     */
    private var divider: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).run {
        getDrawable(0).also { recycle() }
    }

    fun setDrawable(drawable: Drawable) {
        divider = drawable
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val bounds = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent, state)) continue
            parent.getDecoratedBoundsWithMargins(child, bounds)
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Adds the child's translation so the divider moves with an animating item.
                val bottom = bounds.bottom + Math.round(child.translationY)
                // Spans the parent's width inside its padding and fills the last intrinsicHeight
                // pixels of the decorated bounds, the space getItemOffsets added.
                divider.setBounds(parent.paddingLeft, bottom - divider.intrinsicHeight, parent.width - parent.paddingRight, bottom)
            } else {
                val right = bounds.right + Math.round(child.translationX)
                divider.setBounds(right - divider.intrinsicWidth, parent.paddingTop, right, parent.height - parent.paddingBottom)
            }
            divider.draw(c)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider
        if (divider == null || !hasDivider(view, parent, state)) {
            outRect.setEmpty()
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider.intrinsicWidth, 0)
        }
    }

    /**
     * Example with 4 items and showLast false: positions 0 to 2 get a divider, position 3 does
     * not.
     */
    private fun hasDivider(view: View, parent: RecyclerView, state: RecyclerView.State): Boolean =
        showLast || parent.getChildAdapterPosition(view) < state.itemCount - 1
}
