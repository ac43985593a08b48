/*
 * Displays one timeline message. The init block inflates the layout into this view, and each
 * property setter pushes its value onto a child view found by id before storing it. bind copies a
 * model through those setters and makes the action button hand that model back. Default values are
 * only stored, not applied, until a setter or bind runs.
 */
package com.britenix.b4work.newcode.presentation.components.inscription

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.britenix.b4work.R
import com.britenix.b4work.common.extension.setColor
import com.britenix.b4work.domain.model.inscriptiondetail.InscriptionTimeLineMessageModel
import com.britenix.b4work.newcode.presentation.extensions.showOrHide

class MessageTimeLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * Must run before any setter, because every setter looks up child views by id.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_time_line_message, this, true)
    }

    var hasAction: Boolean = false
        set(value) {
            findViewById<AppCompatButton>(R.id.time_line_message_button_action)
                .showOrHide(value)
            field = value
        }

    /**
     * Builds from the current typeface, so the family stays the same and only the style switches
     * between BOLD and NORMAL.
     */
    var isMessageBold: Boolean = false
        set(isBold) {
            findViewById<TextView>(R.id.time_line_message_text_message).apply {
                setTypeface(
                    Typeface.create(
                        findViewById<TextView>(R.id.time_line_message_text_message).typeface,
                        if (isBold) Typeface.BOLD else Typeface.NORMAL
                    )
                )
            }
            field = isBold
        }

    /**
     * Reloads and tints bg_timeline_info on each assignment, then sets it on the inner background
     * layout rather than on this view.
     */
    var backGroundColor: Int = ContextCompat.getColor(context, R.color.message_green)
        set(backColor) {
            val shape = ContextCompat.getDrawable(context,R.drawable.bg_timeline_info)
            shape?.setColor(backColor)
            findViewById<ConstraintLayout>(R.id.time_line_message_layout_background).background = shape
            field = backColor
        }

    var messageColor: Int = ContextCompat.getColor(context, R.color.black)
        set(color) {
            findViewById<TextView>(R.id.time_line_message_text_message).setTextColor(color)
            field = color
        }



    var message: CharSequence = ""
        set(value) {
            findViewById<TextView>(R.id.time_line_message_text_message).text = value
            field = value
        }

    /**
     * Works the same way as backGroundColor, but puts the rounded button drawable on the action
     * button.
     */
    var backgroundButtonColor: Int = ContextCompat.getColor(context, R.color.red)
        set(color) {
            findViewById<AppCompatButton>(R.id.time_line_message_button_action).apply {
                val shape = ContextCompat.getDrawable(context,R.drawable.bg_button_long_round_green)
                shape?.setColor(color)
                setBackgroundDrawable(shape)
            }
            field = color
        }

    /**
     * Reassigns all six properties, so a reused view keeps nothing from the previous item. The
     * listener captures this item, so a tap reports the model that was bound last.
     */
    fun bind(item: InscriptionTimeLineMessageModel, onClick: (item: InscriptionTimeLineMessageModel) -> Unit) {
        message = item.message
        backGroundColor = item.backGroundColor
        messageColor = item.textColor
        isMessageBold = item.isBold
        hasAction = item.hasAction
        backgroundButtonColor = item.backgroundButtonColor
        findViewById<AppCompatButton>(R.id.time_line_message_button_action).setOnClickListener { onClick(item) }
    }
}
