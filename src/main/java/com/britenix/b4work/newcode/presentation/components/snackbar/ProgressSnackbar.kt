/*
 * A custom bottom bar, built on Material's BaseTransientBottomBar, that shows one of three things:
 * a description with a progress bar, a message with an icon, or an error with an icon. Every
 * companion factory goes through make. make inflates a ProgressSnackbarView and passes it as both
 * the content and the animation callback, then the factory fills that view in. After creation,
 * updateDescription and updateProgress write to the same view.
 */
package com.britenix.b4work.newcode.presentation.components.snackbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.extensions.findSuitableParent

class ProgressSnackbar(
    parent: ViewGroup,
    private val content: ProgressSnackbarView
) : BaseTransientBottomBar<ProgressSnackbar>(parent, content, content) {

    /**
     * The outer bar is made transparent and unpadded, so only the inflated content's own
     * background and spacing are visible.
     */
    init {
        getView().apply {
            setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
            setPadding(0, 0, 0, 0)
        }
    }

    /**
     * This is read once, at construction, from the progress bar. Later updateProgress calls do not
     * change it.
     */
    val progress = content.getProgress()

    fun updateDescription(description: String) {
        content.setDescription(description)
    }

    fun updateProgress(progress: Int) {
        content.setProgress(progress)
    }

    companion object {
        fun makeProgress(view: View, description: String): ProgressSnackbar {
            return make(view).apply {
                content.setDescription(description)
            }
        }

        fun makeMessage(view: View, message: String, iconRes: Int): ProgressSnackbar {
            return make(view).apply {
                content.showMessage(message, iconRes)
            }
        }

        fun makeError(view: View, message: String, iconRes: Int): ProgressSnackbar {
            return make(view).apply {
                content.showError(message, iconRes)
            }
        }

        private fun make(view: View): ProgressSnackbar {
            // make fails with IllegalArgumentException when no parent can be found from the given
            // view.
            val parent = view.findSuitableParent() ?: throw IllegalArgumentException(
                "No suitable parent found from the given view. Please provide a valid view."
            )
            // The layout is inflated with attachToRoot false, because the base bar adds the view
            // to the parent itself. The cast throws ClassCastException if the layout's root is not
            // a ProgressSnackbarView.
            val customView = LayoutInflater.from(view.context).inflate(
                R.layout.progress_snackbar,
                parent,
                false
            ) as ProgressSnackbarView

            return ProgressSnackbar(parent, customView)
        }
    }
}
