/*
 * Base fragment that inflates the layout named by layoutId and owns a loader dialog. The dialog is
 * built in onViewCreated, shown or hidden through showLoader and hideLoader, and dismissed in
 * onDestroyView, so the loader calls only work between those two callbacks.
 */
package com.britenix.b4work.newcode.presentation.base.platform

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.britenix.b4work.R
import com.britenix.b4work.common.extension.getCompatActivity
import com.britenix.b4work.newcode.presentation.extensions.isAlive

abstract class BaseFragment : Fragment() {

    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * Set only by initDialog; reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialog: AlertDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initDialog()
    }

    override fun onDestroyView() {
        dialog.dismiss()
        super.onDestroyView()
    }

    open fun showLoader() {
        if (isAlive() && !dialog.isShowing) {
            dialog.show()
        }
    }

    open fun hideLoader() {
        if (isAlive() && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    private fun initDialog() {
        val builder = AlertDialog.Builder(getCompatActivity())
        builder.setView(R.layout.dialog_loader)
        dialog = builder.create().apply {
            // Not cancelable, so back presses and outside taps leave the loader open until
            // hideLoader or onDestroyView dismisses it.
            setCancelable(false)

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
