/*
 * Card view that holds an icon, title, description, call-to-action text and progress bar from its
 * binding, and fills them for AppSnackbar. Each show call sets every part and hides the icon,
 * title or CTA when it gets 0 or a blank string. showError also tints the card coral first. The
 * view acts as the bar's content callback but adds no animation of its own.
 */
package com.britenix.b4work.newcode.presentation.components.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.ContentViewCallback
import com.britenix.b4work.R
import com.britenix.b4work.databinding.ViewAppSnackbarBinding
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.show

class AppSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

    /**
     * attachToRoot true nests the bound layout inside this ConstraintLayout, so this view is
     * itself the snackbar content.
     */
    private val binding = ViewAppSnackbarBinding.inflate(LayoutInflater.from(context), this, true)

    fun showMessage(
        message: String, @DrawableRes iconRes: Int,
        title: String = "", cta: String = ""
    ) {
        updateIcon(iconRes)
        updateTitle(title)
        updateDescription(message)
        updateCTA(cta)
    }

    fun showError(
        message: String, @DrawableRes iconRes: Int,
        title: String = "", cta: String = ""
    ) {
        // showMessage never resets this colour, so each bar depends on inflating a fresh card.
        binding.cardContainer.setCardBackgroundColor(
            ContextCompat.getColor(context, R.color.ds_coral)
        )
        updateIcon(iconRes)
        updateTitle(title)
        updateDescription(message)
        updateCTA(cta)
    }

    fun updateProgress(progress: Int) {
        binding.progressBar.apply {
            // The value is assigned exactly as given, with no clamping here.
            this.progress = progress
            show()
        }
    }

    fun setDescriptionMaxLines(maxLines: Int) {
        binding.tvDescription.maxLines = maxLines
    }

    /**
     * With empty bodies, the bar itself handles entrance and exit motion, and the card's children
     * are not animated separately.
     */
    override fun animateContentIn(delay: Int, duration: Int) {
        // Do nothing
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        // Do nothing
    }

    private fun updateIcon(@DrawableRes icon: Int) {
        // For example, makeMessage passes 0, which hides the image view, while any real drawable
        // id shows it.
        if (icon != 0) {
            binding.ivIcon.apply {
                setImageResource(icon)
                show()
            }
        } else {
            binding.ivIcon.hide()
        }
    }

    private fun updateTitle(title: String) {
        // isNotBlank treats text of only whitespace as empty, so a title of three spaces hides the
        // title view.
        if (title.isNotBlank()) {
            binding.tvTitle.apply {
                text = title
                show()
            }
        } else {
            binding.tvTitle.hide()
        }
    }

    private fun updateDescription(description: String) {
        // Unlike the title and CTA, the description is always set, even when empty, and is never
        // hidden.
        binding.tvDescription.text = description
    }

    fun setOnCTAClicked(func: () -> Unit) {
        // Each call replaces the previous listener, so only the latest action runs on tap.
        binding.tvCta.setOnClickListener { func() }
    }

    private fun updateCTA(cta: String) {
        // A blank label hides the CTA, so its click action, though set, cannot be reached.
        if (cta.isNotBlank()) {
            binding.tvCta.apply {
                text = cta
                show()
            }
        } else {
            binding.tvCta.hide()
        }
    }
}
