/*
 * Displays one NPS entry as a card with a title, a description, a company logo and an action
 * button whose background is tinted from a company's base color. The layout is inflated in init
 * before any property is set, because every setter looks up its child view with findViewById.
 * Setting npsModel passes its values to the title, description and logo URL setters, while company
 * only restyles the button. Each setter ignores null values, and the description and URL setters
 * also ignore empty ones, so the view and the stored field both keep their previous content.
 */
package com.britenix.b4work.newcode.presentation.nps

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.britenix.b4work.R
import com.britenix.b4work.common.extension.setColor
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.model.nps.NpsModel
import com.britenix.b4work.newcode.presentation.extensions.clickable
import com.britenix.b4work.newcode.presentation.extensions.getColor
import com.britenix.b4work.newcode.presentation.extensions.loadUrl
import com.britenix.b4work.newcode.presentation.extensions.onClick

class NpsCompanyItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {

    var title: String? = ""
        set(value) {
            // Null leaves the current text and the field unchanged, but an empty string is still
            // applied.
            value?.let {
                findViewById<AppCompatTextView>(R.id.component_nps_item_text_title).text = value
                field = value
            }
        }

    var description: String? = ""
        set(value) {
            if (!value.isNullOrEmpty()) {
                findViewById<AppCompatTextView>(R.id.component_nps_item_text_description).text = value
                field = value
            }
        }

    var srcUrl: String? = ""
        set(value) {
            if (!value.isNullOrEmpty()) {
                val component = findViewById<ImageView>(R.id.component_nps_item_image_company)
                component.loadUrl(value)
                field = value
            }
        }

    var src: Drawable? = null
        set(value) {
            value?.let {
                findViewById<ImageView>(R.id.component_nps_item_image_company).setImageDrawable(it)
                field = value
            }
        }

    var company: CompanyUngruped? = null
        set(value) {
            value?.let {
                // The selected-button drawable is tinted with the company's base color and then
                // set as the button background; if the resource cannot be loaded, the background
                // becomes null.
                val backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.bg_nps_button_selected)
                backgroundDrawable?.setColor(it.baseColor.getColor())
                findViewById<Button>(R.id.nps_send_success_button_continue).background = backgroundDrawable
                field = value
            }
        }

    var npsModel: NpsModel? = null
        set(value) {
            value?.let {
                // The logo is taken only as a URL; src is not touched here.
                title = value.npsItemModel.title
                description = value.npsItemModel.description
                srcUrl = value.npsItemModel.companyLogo
                field = value
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.component_nps_item, this, true)

        // Attributes are read, and the button's click is forwarded to this card's own click
        // handling, only when the view is created with an AttributeSet.
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.NpsCompanyItemView, defStyleAttr, 0)
            // Indices into R.styleable.NpsCompanyItemView: 0 image, 1 title, 2 description
            title = typedArray.getString(1)
            description = typedArray.getString(2)
            src = typedArray.getDrawable(0)
            findViewById<Button>(R.id.nps_send_success_button_continue).onClick { callOnClick() }
            typedArray.recycle()
        }
    }

    /**
     * Dims the card to 40% opacity alongside the clickable(false) call; nothing here restores
     * either one.
     */
    fun disabled() {
        this.clickable(false)
        this.alpha  = 0.4f
    }
}
