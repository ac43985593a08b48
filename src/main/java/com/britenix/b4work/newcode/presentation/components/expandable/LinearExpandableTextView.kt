/*
 * A text block that offers an expand control only when its text does not fit. When inflated from
 * XML, a boolean attribute decides between two styles. In the isAboutMe style, seeMoreExpand takes
 * the clicks while tvExpand shows a label and an icon. In the plain style, tvExpand is a clickable
 * text link. update sets the text and then, after layout, either expands the content and hides
 * both controls, or wires and shows the control for the chosen style. Each click swaps the "see
 * more"/"see less" label and calls tvContent.toggle().
 */
package com.britenix.b4work.newcode.presentation.components.expandable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.show

import kotlinx.android.synthetic.main.component_expandable_linear_text_view.view.*

class LinearExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Stays false when the view is built without attributes.
    private var isAboutMe = false

    init {
        LayoutInflater.from(context).inflate(R.layout.component_expandable_linear_text_view, this, true)
        initAttrs(attrs, defStyleAttr)
    }

    private fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.let {
            val typeArray = context.obtainStyledAttributes(
                it,
                com.britenix.b4work.R.styleable.LinearExpandableTextView,
                0,
                0
            )
            // Reads the first entry of the LinearExpandableTextView styleable, defaulting to
            // false.
            isAboutMe = typeArray.getBoolean(0, false)
            // The TypedArray is recycled as soon as the value is read.
            typeArray.recycle()
        }
    }

    fun update(text: String, hideSeeMore: Boolean) {
        tvContent.text = text
        updateVisibilitySeeMore(text, hideSeeMore)
    }

    // Shows the expand control only when the laid out text is truncated
    private fun updateVisibilitySeeMore(content: String, hideSeeMore: Boolean) {
        // Posting waits until tvContent has laid out the new text, so its layout reflects this
        // content and not the previous one.
        tvContent.post {
            // If the laid-out text equals the content, nothing was cut off. A missing layout does
            // not match, so in that case the control is shown.
            if (hideSeeMore || tvContent.layout?.text?.toString() == content) {
                tvContent.expand()
                seeMoreExpand.hide()
                tvExpand.hide()
            } else {
                // setOnClickListener replaces any earlier listener, so calling update several
                // times does not stack handlers.
                if (isAboutMe) {
                    initializeClickViewExpand()
                } else {
                    initializeClickTextExpand()
                }
                if (isAboutMe) {
                    seeMoreExpand.show()
                } else {
                    tvExpand.show()
                }
            }
        }
    }

    private fun initializeClickTextExpand() {
        tvExpand.setOnClickListener {
            // The expanded state is read from the label itself, so the label and tvContent's state
            // must change together.
            if (tvExpand.text == context.getString(R.string.profile_common_see_more)) {
                tvExpand.text = context.getString(R.string.profile_common_see_less)
            } else {
                tvExpand.text = context.getString(R.string.profile_common_see_more)
            }
            tvContent.toggle()
        }
    }

    private fun initializeClickViewExpand() {
        seeMoreExpand.setOnClickListener {
            tvExpand.apply {
                // The clicks land on seeMoreExpand, but the label and icon being swapped belong to
                // tvExpand.
                if (text == context.getString(R.string.profile_common_see_more)) {
                    text = context.getString(R.string.profile_common_see_less)
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.layer_see_less, 0, 0, 0)
                } else {
                    text = context.getString(R.string.profile_common_see_more)
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.layer_see_more, 0, 0, 0)
                }
            }
            tvContent.toggle()
        }
    }
}
