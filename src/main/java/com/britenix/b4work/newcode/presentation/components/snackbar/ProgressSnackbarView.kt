/*
 * A ConstraintLayout that inflates its own child layout and serves as the snackbar's content and
 * animation callback. The setters write to the text view and progress bar and also keep copies in
 * private fields. The getters read back from the widgets, not from those fields. showMessage and
 * showError reuse the description view and add a leading icon; the error form also recolours the
 * card and the text.
 */
package com.britenix.b4work.newcode.presentation.components.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.ContentViewCallback
import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.extensions.dp

import kotlinx.android.synthetic.main.view_progress_snackbar.view.*

class ProgressSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

    private var description: String? = null
    private var progress: Int = 0

    init {
        inflate(context, R.layout.view_progress_snackbar, this)
    }

    // No content animation runs here on entry or exit; only the base bar's own handling applies.
    override fun animateContentIn(delay: Int, duration: Int) {
    }

    override fun animateContentOut(delay: Int, duration: Int) {
    }

    // This returns the widget's current text, so after showMessage or showError it is that
    // message, not the stored description.
    fun getDescription(): String = tvDescription.text.toString()

    fun setDescription(value: String?) {
        tvDescription.text = value
        description = value
    }

    fun getProgress(): Int = progressBar.progress

    fun setProgress(value: Int) {
        // Each call makes the bar visible, so a bar that was hidden shows up on the first update.
        progressBar.visibility = View.VISIBLE
        progressBar.progress = value
        progress = value
    }

    fun showMessage(message: String, iconRes: Int) {
        // The icon is placed at the start of the text; zero on the other sides means no drawable
        // there.
        tvDescription.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        tvDescription.compoundDrawablePadding = 8.dp
        tvDescription.text = message
    }

    fun showError(message: String, iconRes: Int) {
        // These colours are never reset on this view, so a view once used for an error keeps the
        // error look.
        cardContainer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.ds_coral))
        tvDescription.setTextColor(ContextCompat.getColor(context, R.color.ds_white))
        tvDescription.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0,0)
        tvDescription.compoundDrawablePadding = 8.dp
        tvDescription.text = message
    }
}
