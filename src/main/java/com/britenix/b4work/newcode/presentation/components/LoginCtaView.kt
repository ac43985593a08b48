/*
 * A heading widget with a title line and a subtitle line. It inflates component_login_header into
 * itself and keeps the two TextViews it finds there. When it is built from XML, it fills both
 * texts and their text appearances from the login_cta_view styleable. Later calls to setText write
 * straight to the same two views.
 */
package com.britenix.b4work.newcode.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.TextViewCompat
import com.britenix.b4work.R

class LoginCtaView @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private lateinit var tvTitle: TextView
    private lateinit var tvSubTitle: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.component_login_header, this, true)
        tvTitle = findViewById(R.id.tv_title)
        tvSubTitle = findViewById(R.id.tv_subtitle)
        // Attributes exist only when the view is inflated from a layout. A view built in code
        // shows whatever the layout file holds until setText is called.
        attrs?.apply {
            val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.login_cta_view, 0, 0)
            val title = styledAttrs.getString(R.styleable.login_cta_view_cta_title)
            val titleStyle = styledAttrs.getResourceId(R.styleable.login_cta_view_cta_title_style, -1)
            val subTitle = styledAttrs.getString(R.styleable.login_cta_view_cta_subtitle)
            val subTitleStyle = styledAttrs.getResourceId(R.styleable.login_cta_view_cta_subtitle_style, -1)
            setText(title, subTitle)
            TextViewCompat.setTextAppearance(tvTitle, titleStyle)
            TextViewCompat.setTextAppearance(tvSubTitle, subTitleStyle)
            // The TypedArray is recycled only after every value has been read, and it must not be
            // touched after this call.
            styledAttrs.recycle()
        }
    }

    /**
     * Either argument may be null, which leaves that line blank.
     */
    fun setText(title: String?, subtitle: String?) {
        tvTitle.text = title
        tvSubTitle.text = subtitle
    }
}
