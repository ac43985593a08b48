/*
 * Card wrapping a single CompanyItemView. Init inflates the layout, reads the optional title,
 * subtitle and icon attributes, passes each non-null one to the item, and then applies a smaller
 * logo size and title margin. The setupView overloads forward either a resource-id logo or a
 * string logo, plus the texts, to the same item. disabled and enable switch clickability and fade
 * or restore the card.
 */
package com.britenix.b4work.newcode.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.cardview.widget.CardView

import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.extensions.clickable

class CompanyCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.component_company_card_view, this, true)

        // Unlike the other components, attributes are read even when attrs is null, with
        // defStyleAttr passed through; attributes that are absent come back null and are skipped
        // below.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CompanyCardView, defStyleAttr, 0)

        // Indices into R.styleable.CompanyCardView
        val title = typedArray.getString(1)
        val subtitle = typedArray.getString(2)
        val icon = typedArray.getDrawable(0)

        findViewById<CompanyItemView>(R.id.companyItem)?.apply {
            icon?.let {
                setIcon(it)
            }
            title?.let {
                setTitle(it)
            }
            subtitle?.let {
                setSubtitle(it)
            }
        }
        // This runs on every construction, so each card's item starts with logo size (32, 32) and
        // a title start margin of 8, set after any XML values.
        setCompanyTabModuleMargins()
        typedArray.recycle()
    }

    fun setupView(logo: Int, title: String, subTitle: String) {
        findViewById<CompanyItemView>(R.id.companyItem).setupView(logo, title, subTitle)
    }

    fun setupView(logo: String, title: String, subTitle: String) {
        findViewById<CompanyItemView>(R.id.companyItem).setupView(logo, title, subTitle)
    }

    fun disabled() {
        clickable(false)
        // An alpha of 0.4 is the visual cue for the disabled state; enable restores it to 1.
        alpha = 0.4f
    }

    fun enable() {
        clickable(true)
        alpha = 1f
    }

    fun setCompanyTabModuleMargins() {
        findViewById<CompanyItemView>(R.id.companyItem).apply {
            setLogoSize(32, 32)
            setTitleStartMargin(8)
        }
    }

}
