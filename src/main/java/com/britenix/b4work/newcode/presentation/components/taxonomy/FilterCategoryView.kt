/*
 * A titled version of the three-picker control. It inflates its own layout through initBase and
 * takes its title from index 0 of the same styleable. It adds an icon setter and hooks for the
 * spinners' clear buttons.
 */
package com.britenix.b4work.newcode.presentation.components.taxonomy

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.britenix.b4work.R

class FilterCategoryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseTaxonomyView(context, attrs, defStyleAttr) {

    private val tvTitle: TextView

    init {
        // Must run before findViewById, because the title view comes from this inflated layout.
        initBase(R.layout.component_filter_category, attrs)
        tvTitle = findViewById(R.id.tv_title)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FilterCategoryView, 0, 0)
            tvTitle.text = typedArray.getString(0)
            typedArray.recycle()
        }
    }

    fun setIcon(drawableId: Int) {
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0)
    }

    /**
     * The caller's listener runs first. Then, when linked, the second spinner is cleared as well,
     * so no second-level value outlives its parent.
     */
    fun onFirstSpinnerCleared(listener: () -> Unit) {
        firstSpinner.onClearClicked {
            listener()
            if (dependency) secondSpinner.clickClear()
        }
    }

    fun onSecondSpinnerCleared(listener: () -> Unit) {
        secondSpinner.onClearClicked(listener)
    }

    fun onThirdSpinnerCleared(function: () -> Unit) {
        thirdSpinner.onClearClicked(function)
    }
}
