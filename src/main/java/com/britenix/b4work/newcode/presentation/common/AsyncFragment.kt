/*
 * Fragment base that binds to an AsyncViewModel and forwards its lifecycle to it. On each resume
 * the fragment registers itself as the view model's ui. It serves the Contract callbacks by
 * showing or hiding the BaseFragment loader, pressing back on the activity, or showing an error
 * snackbar.
 */
package com.britenix.b4work.newcode.presentation.common

import android.view.View
import androidx.viewbinding.ViewBinding

import com.zallalor.library.analytics.ITracker
import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.base.platform.BaseFragment
import com.britenix.b4work.newcode.presentation.components.snackbar.AppSnackbar

import org.koin.android.ext.android.inject

abstract class AsyncFragment<VM : AsyncViewModel<*>> : BaseFragment(),
    IOnBackPressed,
    AsyncViewModel.Contract {

    abstract val viewModel: VM

    protected val analytics: ITracker by inject()

    abstract val binding: ViewBinding

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // The view model outlives a fragment that the system re-creates, so the fragment shown
        // now becomes its ui again.
        @Suppress("UNCHECKED_CAST")
        (viewModel as AsyncViewModel<AsyncViewModel.Contract>).ui = this
        viewModel.onResume()
    }

    override fun onPause() {
        // Pause, view destruction and destruction reach the view model before the fragment's own
        // super call.
        viewModel.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        viewModel.onDestroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        viewModel.onDestroy()
        super.onDestroy()
    }

    override fun showLoading() {
        showLoader()
    }

    override fun hideLoading() {
        hideLoader()
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    override fun showGenericError() {
        // Skipped when the view no longer exists; the snackbar joins the error title and
        // description with a line break.
        view?.let {
            AppSnackbar.makeError(it, "${getString(R.string.general_server_error_title)}\n${getString(R.string.general_server_error_desc)}").show()
        }
    }
}
