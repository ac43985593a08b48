/*
 * Displays one locale's display name and flag image and remembers that locale. The locale comes
 * from the first attribute of the `LanguageItemView` styleable when inflated from XML, or from
 * `setLocale` afterwards, and defaults to EN.
 */
package com.britenix.b4work.newcode.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.britenix.b4work.R
import com.britenix.b4work.newcode.common.LocaleEnum

class LanguageItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Only `setLocale` changes it, and only with a non-null value.
     */
    var locale = LocaleEnum.EN
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.component_language_item, this, true)
        attrs?.let { attributeSet ->
            context.obtainStyledAttributes(attributeSet, R.styleable.LanguageItemView, 0, 0).apply {
                // If `getByLocale` yields null, the views stay as inflated and `locale` stays EN.
                setLocale(
                    LocaleEnum.getByLocale(getString(0))
                )
                // Frees the TypedArray once the single value has been read.
                recycle()
            }
        }
    }

    fun setLocale(language: LocaleEnum?) {
        // A null argument is ignored, leaving the text, flag and `locale` as they were.
        language?.let {
            findViewById<TextView>(R.id.language_item_text_selected).text =
                it.getDisplayName(context)
            findViewById<ImageView>(R.id.language_item_image_selected).setImageDrawable(
                ContextCompat.getDrawable(context, it.flagResId)
            )
            locale = it
        }
    }
}
