/*
 * Shows at most one app-wide alert dialog at a time, kept in companion state. Each show call first
 * cancels the current dialog, then builds a new one and registers it through clearOnDismiss. The
 * single-choice variant also stores a listener in shared state, which receives the chosen position
 * or a cancel together with the caller's listId.
 */
package com.britenix.b4work.newcode.common

import android.content.Context
import android.content.DialogInterface

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import com.britenix.b4work.newcode.presentation.extensions.notNull

class AlertDialogManager {
    companion object {
        private var mAlertDialog: AlertDialog? = null
        private var mListener: AlertDialogListener? = null

        fun showAlertDialog(
                context: Context,
                title: String? = null,
                message: CharSequence? = null,
                @StringRes stringPositiveResId: Int? = null,
                @StringRes stringNegativeResId: Int? = null,
                positiveListener: DialogInterface.OnClickListener? = null,
                negativeListener: DialogInterface.OnClickListener? = null,
                cancelable: Boolean = true) {
            this.hideAlertDialog()

            val builder = AlertDialog.Builder(context)
            builder.setTitle(title)
            builder.setMessage(message)
            // With a caller listener the positive button runs only that listener; without one it
            // just closes the dialog, labelled with the given string or the platform OK text.
            if (positiveListener.notNull()) {
                builder.setPositiveButton(stringPositiveResId ?: android.R.string.ok,
                        positiveListener)
            } else {
                builder.setPositiveButton(stringPositiveResId ?: android.R.string.ok) { _, _ -> this.hideAlertDialog() }
            }
            // A negative button appears only when a negative listener is given;
            // stringNegativeResId alone adds nothing.
            if (negativeListener.notNull()) {
                builder.setNegativeButton(stringNegativeResId ?: android.R.string.cancel,
                        negativeListener)
            }

            mAlertDialog = clearOnDismiss(builder.create())
            mAlertDialog?.setCancelable(cancelable)
            mAlertDialog?.show()
        }

        fun showSingleOptionList(
                context: Context,
                listId: Int,
                title: String?,
                options: Array<String>,
                checkedItem: Int,
                listener: AlertDialogListener?
        ) {
            hideAlertDialog()

            // Holds the current radio choice, starting at checkedItem, so OK reports the last
            // tapped option or the initial one if none was tapped; for example, checkedItem 2 with
            // no taps reports 2.
            var itemSelected = checkedItem

            mListener = listener

            val builder = AlertDialog.Builder(context)
            builder.setTitle(title)
            builder.setSingleChoiceItems(options, checkedItem) { _, which ->
                itemSelected = which
            }

            builder.setPositiveButton(android.R.string.ok) { _, _ ->
                mListener?.onTraditionalSingleOptionSelected(listId, itemSelected)
            }

            builder.setNegativeButton(android.R.string.cancel) { _, _ ->
                hideAlertDialog()
                mListener?.alertDialogCanceled(listId)
            }

            builder.create()

            mAlertDialog = clearOnDismiss(builder.create())
            mAlertDialog?.setCancelable(true)
            mAlertDialog?.show()
        }

        private fun hideAlertDialog() {
            // Any exception from cancel is ignored so the new dialog is still built and shown.
            try {
                mAlertDialog?.cancel()
            } catch (e: Exception) {
            }
        }

        private fun clearOnDismiss(dialog: AlertDialog): AlertDialog {
            dialog.setOnDismissListener {
                // The identity check stops a dismiss from a dialog that was already replaced from
                // clearing the newer dialog and its listener.
                if (mAlertDialog === dialog) {
                    mAlertDialog = null
                    mListener = null
                }
            }
            return dialog
        }
    }

    interface AlertDialogListener {
        fun onTraditionalSingleOptionSelected(listId: Int, position: Int)
        fun alertDialogCanceled(listId: Int = 0)
    }
}
