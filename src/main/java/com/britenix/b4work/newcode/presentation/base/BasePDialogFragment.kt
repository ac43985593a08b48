/*
 * Couples a presenter of type P to the lifecycle of a dialog built on BaseSingleDialogFragment.
 * The presenter is created once, and its UI is wired on every view creation. It subscribes on
 * resume, unsubscribes on pause and gets onDestroy on each view teardown.
 */
package com.britenix.b4work.newcode.presentation.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.britenix.b4work.R

abstract class BasePDialogFragment<P : RPresenter<*, *>> : BaseSingleDialogFragment(), RPresenter.View {
    @get:LayoutRes
    override val layoutId = R.layout.base_dialog_fragment
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter instance outlives view recreation, so iniPresenter runs only when
        // presenter is unset and must assign it.
        if(!this::presenter.isInitialized) {
            iniPresenter()
        }
        setPresenterUi()
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribe()
    }

    override fun goBack() {
        dismiss()
        // Closes the dialog, then forwards a back press to the host activity.
        activity?.onBackPressed()
    }

    override fun onPause() {
        presenter.unSubscribe()
        super.onPause()
    }

    override fun onDestroyView() {
        // Called on every view teardown, while the same instance may be reused by the next
        // onViewCreated.
        presenter.onDestroy()
        super.onDestroyView()
    }

    open lateinit var presenter: P

    abstract fun iniPresenter()
    abstract fun setPresenterUi()
    override fun showLoading(loading: Boolean) {
    }
    override fun showGenericError() {
        super.showGenericDialogError()
    }
}
