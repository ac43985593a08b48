/*
 * Inflates a removable filter chip with a text label and a delete icon, giving it a background,
 * top margin and elevation. setupView sets the capitalized label and wires the delete icon to a
 * caller-supplied callback.
 */
package com.britenix.b4work.newcode.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.extensions.dp
import com.britenix.b4work.newcode.presentation.extensions.setMargin

import kotlinx.android.synthetic.main.custom_filter_tag_view.view.*

class FilterTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.custom_filter_tag_view, this, true)
        setBackgroundResource(R.drawable.ic_filter_tag_bg)
        setMargin(0, 10, 0, 0)
        // 4 dp is converted to pixels for the current screen density.
        elevation = 4.dp.toFloat()
    }

    fun setupView(text: String, func: (View) -> Unit) {
        tv_title.text = text.capitalize()
        iv_delete.setOnClickListener {
            // Here `this` is the FilterTagView, not the clicked icon, so the callback receives the
            // whole tag.
            func(this)
        }
    }
}
