/*
 * Profile-specific taxonomy view that inflates its own layout through the base initializer and
 * exposes validation for each spinner.
 */
package com.britenix.b4work.newcode.presentation.components.taxonomy

import android.content.Context
import android.util.AttributeSet

import com.britenix.b4work.R

class ProfileTaxonomyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseTaxonomyView(context, attrs, defStyleAttr) {
    init {
        initBase(R.layout.component_profile_taxonomy, attrs)
    }

    fun validateFirst() {
        firstSpinner.showErrorIfEmpty()
    }

    fun validateSecond() {
        secondSpinner.showErrorIfEmpty()
    }

    fun validateThird() {
        thirdSpinner.showErrorIfEmpty()
    }

    /**
     * Flags only the first two spinners; the third is checked only through validateThird.
     */
    fun showErrorIfEmpty() {
        firstSpinner.showErrorIfEmpty()
        secondSpinner.showErrorIfEmpty()
    }
}
