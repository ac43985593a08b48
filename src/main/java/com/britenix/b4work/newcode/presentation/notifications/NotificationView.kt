/*
 * Shows a single popup banner with a title and body beside an anchor view and attaches a
 * caller-supplied action to its content. One inflated layout is reused for every call. Each
 * showNotification dismisses the previous popup before opening a new one, and dismiss closes it
 * and clears the reference.
 */
package com.britenix.b4work.newcode.presentation.notifications

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.extensions.onClick
import kotlinx.android.extensions.LayoutContainer

class NotificationView(activity: Activity) : LayoutContainer {

    private var popupView: PopupWindow? = null

    override val containerView: View = activity.layoutInflater.inflate(
        R.layout.pop_up_window,
        null
    )

    fun showNotification(anchor: View, title: String, message: String, action: () -> Unit) {
        containerView.findViewById<AppCompatTextView>(R.id.tvTitle).text = title
        containerView.findViewById<AppCompatTextView>(R.id.tvBody).text = message
        containerView.onClick {
            action()
        }
        // Every call builds a new PopupWindow around the same content view, so the old one is
        // closed first to keep only one open.
        popupView?.dismiss()
        popupView = createPopUp(anchor.width)
        popupView?.showAsDropDown(anchor, 0, -5000, Gravity.TOP)
    }

    fun dismiss() {
        popupView?.dismiss()
        popupView = null
    }

    private fun createPopUp(height: Int): PopupWindow {
        // The argument is used as the popup width, so the banner matches the anchor's width while
        // its height wraps the content.
        return PopupWindow(containerView, height, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            elevation = 4f
            animationStyle = R.style.NotificationAnimation
        }
    }
}
