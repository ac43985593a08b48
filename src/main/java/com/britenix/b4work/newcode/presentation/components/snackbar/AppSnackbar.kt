/*
 * Builds bottom snackbars that show an inflated AppSnackbarView card instead of the default
 * snackbar layout. Each factory goes through make, which finds a parent, inflates the card, and
 * sets the duration, line limit and CTA action. The factory then fills the card as a message,
 * positive or error variant, and the caller calls show. The card is also the bar's content
 * callback, and updateProgress forwards progress to it.
 */
package com.britenix.b4work.newcode.presentation.components.snackbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.extensions.findSuitableParent

/**
 * How to use:
 *
 * val snackbar = AppSnackbar.makeMessage(view, "Description here")
 *  - OR -
 * val snackbar =AppSnackbar.makeMessage( view, "Description here", "Title here", "Cta here")
 * snackbar.show()
 *
 */
class AppSnackbar(
    parent: ViewGroup,
    private val content: AppSnackbarView
) : BaseTransientBottomBar<AppSnackbar>(parent, content, content) {

    /**
     * The base bar wraps the card in its own view; clearing that wrapper's background and padding
     * leaves only the card visible.
     */
    init {
        view.setBackgroundColor(
            ContextCompat.getColor(
                view.context, android.R.color.transparent
            )
        )
        view.setPadding(0, 0, 0, 0)
    }

    /**
     * Can be called while the bar is on screen; the card makes its progress bar visible on the
     * first call.
     */
    fun updateProgress(progress: Int) {
        content.updateProgress(progress)
    }

    companion object {

        /**
         * Icon resource 0 makes the card hide its icon, so plain messages show only text.
         */
        fun makeMessage(
            view: View, message: String,
            title: String = "", cta: String = "",
            onCTAClicked: (() -> Unit)? = null,
            duration: Int = 4000, maxLines: Int = 4
        ): AppSnackbar {
            return make(view, duration, maxLines, onCTAClicked).apply {
                content.showMessage(message, 0, title, cta)
            }
        }

        fun makePositive(
            view: View, message: String,
            title: String = "", cta: String = "",
            onCTAClicked: (() -> Unit)? = null,
            duration: Int = 4000, maxLines: Int = 4
        ): AppSnackbar {
            return make(view, duration, maxLines, onCTAClicked).apply {
                content.showMessage(message, R.drawable.ic_green_negative, title, cta)
            }
        }

        /**
         * Goes through showError, which also recolours the card background.
         */
        fun makeError(
            view: View, message: String,
            title: String = "", cta: String = "",
            onCTAClicked: (() -> Unit)? = null,
            duration: Int = 4000, maxLines: Int = 4
        ): AppSnackbar {
            return make(view, duration, maxLines, onCTAClicked).apply {
                content.showError(message, R.drawable.ic_error, title, cta)
            }
        }

        /**
         * The returned bar is not shown yet, and its text and icon are filled in afterwards by
         * each factory's apply block.
         */
        private fun make(
            myView: View, duration: Int, maxLines: Int,
            onCTAClicked: (() -> Unit)? = null
        ): AppSnackbar {
            // Throws instead of returning null, so a view without a suitable ancestor fails at
            // creation.
            val parent = myView.findSuitableParent() ?: throw IllegalArgumentException(
                "No suitable parent found from the given view. Please provide a valid view."
            )
            // attachToRoot is false because the base bar attaches the content itself; the cast
            // fails if the layout's root is not an AppSnackbarView.
            val content = LayoutInflater.from(myView.context)
                .inflate(R.layout.app_snackbar, parent, false) as AppSnackbarView

            return AppSnackbar(parent, content).apply {
                // The default of 4000 keeps the bar up for about four seconds.
                this.duration = duration
                this.content.setDescriptionMaxLines(maxLines)
                // Without a CTA callback, tapping the CTA dismisses the snackbar
                this.content.setOnCTAClicked(onCTAClicked ?: this::dismiss)
            }
        }
    }
}
