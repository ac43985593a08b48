/*
 * Shows a status tag made of a tinted bullet, a label and a tinted background. Assigning state
 * drives all of it: colorId recolors the bullet and text, textId sets the label, and lightColorId
 * goes through backGroundColor, whose setter rebuilds the background. Neither setter runs for the
 * initial default values, so the views keep their layout look until one of the two properties is
 * first assigned.
 */
package com.britenix.b4work.newcode.presentation.components.inscription

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.britenix.b4work.R
import com.britenix.b4work.common.extension.setColor
import kotlinx.android.synthetic.main.component_info_tag.view.*

class InfoTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var state: InfoTagStateEnum = InfoTagStateEnum.ACTIVE
        set(value) {
            backGroundColor = ContextCompat.getColor(context, value.lightColorId)

            info_tag_image_bullet.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.bg_circle)?.setColor(
                    ContextCompat.getColor(context, value.colorId)
                )
            )
            info_tag_text.setTextColor(ContextCompat.getColor(context, value.colorId))

            info_tag_text.setText(value.textId)
            field = value
        }

    var backGroundColor: Int = ContextCompat.getColor(context, InfoTagStateEnum.ACTIVE.lightColorId)
        set(backColor) {
            // A fresh drawable is loaded on every assignment and tinted with the new color before
            // it is set.
            info_tag_layout_background.background = ContextCompat
                .getDrawable(context, R.drawable.bg_timeline_info)
                ?.apply { setColor(backColor) }
            field = backColor
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.component_info_tag, this, true)
    }
}
