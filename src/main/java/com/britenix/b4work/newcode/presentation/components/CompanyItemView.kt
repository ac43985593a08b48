/*
 * Builds a company card row with a left icon, a title, an optional subtitle, a check mark and a
 * divider, all inflated from one layout into this view. The synthetic references to those children
 * resolve only after the init block has inflated the layout, so every setter depends on it having
 * run. The setupView overloads fill the icon and title either from a company model or from raw
 * values. setEnabled dims the row, and the remaining setters adjust single children one at a time.
 */
package com.britenix.b4work.newcode.presentation.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.britenix.b4work.R
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.model.company.CompanyModel
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.loadUrl
import com.britenix.b4work.newcode.presentation.extensions.setViewSize
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.extensions.setMarginLayoutParams

import kotlinx.android.synthetic.main.component_company_card.view.*

class CompanyItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // The layout is attached to this view, so its children become direct children here and the
        // synthetic lookups find them.
        LayoutInflater.from(context).inflate(R.layout.component_company_card, this, true)
    }

    fun setupView(company: CompanyModel) {
        ivIconLeft.loadUrl(company.branding.smallLogoUrl)
        // The model overloads set the title exactly as given and do not change the subtitle, which
        // keeps whatever state an earlier call left it in.
        tvTitleTooltip.text = company.data.companyName
    }

    fun setupView(company: CompanyUngruped) {
        ivIconLeft.loadUrl(company.smallLogoUrl)
        tvTitleTooltip.text = company.companyName
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only the icon and title are dimmed; the subtitle, check and divider keep their own
        // alpha.
        ivIconLeft.alpha = getAlpha(enabled)
        tvTitleTooltip.alpha = getAlpha(enabled)
    }

    fun showCheck(selected:Boolean){
        if (selected){
            ivCheck.show()
        }else{
            ivCheck.hide()
        }
    }

    fun showDivider() {
        divider.show()
    }

    fun setupView(icon: String, title: String, subTitle: String) {
        ivIconLeft.loadUrl(icon)
        setTitleAndSubtitle(title, subTitle)
    }


    fun setupView(icon: Int, title: String, subTitle: String) {
        ivIconLeft.setImageResource(icon)
        setTitleAndSubtitle(title, subTitle)
    }

    fun setIcon(icon: String) {
        ivIconLeft.loadUrl(icon)
    }

    fun setIcon(icon: Int) {
        ivIconLeft.setImageResource(icon)
    }

    fun setIcon(icon: Drawable) {
        ivIconLeft.setImageDrawable(icon)
    }

    fun setTitle(title: String) {
        // capitalize only upper-cases the first character, so "acme corp" becomes "Acme corp".
        tvTitleTooltip.text = title.capitalize()
    }

    fun setSubtitle(subTitle: String) {
        tvSubtitle.text = subTitle
        // A whitespace-only subtitle such as "  " is still set as text but hidden.
        if (subTitle.isNotBlank()) {
            tvSubtitle.show()
        } else {
            tvSubtitle.hide()
        }
    }

    // This goes through showSubTitle, so the subtitle is made visible even when blank; setSubtitle
    // is the variant that hides a blank one.
    private fun setTitleAndSubtitle(title: String, subTitle: String) {
        tvTitleTooltip.text = title.capitalize()
        showSubTitle(subTitle)
    }

    fun setLogoSize(width: Int, height: Int) {
        ivIconLeft.setViewSize(width, height)
    }


    fun showSubTitle(text: String) {
        tvSubtitle.text = text
        tvSubtitle.show()
    }

    fun hideSubTitle() {
        tvSubtitle.hide()
    }

    fun setTitleStartMargin(startMargin: Int) {
        // Only the startMargin argument varies; the other three values are fixed.
        tvTitleTooltip.setMarginLayoutParams(4, 0, 0, startMargin)
    }

    private fun getAlpha(isEnabled: Boolean): Float {
        // Disabled rows are drawn at 40% opacity.
        return if (isEnabled) 1f else 0.4f
    }

}
