package com.britenix.b4work.newcode.presentation.base.platform

import android.os.Bundle
import android.view.View

import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.base.RPresenter
import com.britenix.b4work.newcode.presentation.extensions.showSnackbarError

/**
 * Base of the presenter screens: the presenter is created once per instance and subscribed to the
 * store only between onResume and onPause.
 */
abstract class RBasePFragment<P : RPresenter<*, *>> : BaseFragment(), RPresenter.View {

    open lateinit var presenter: P

    abstract fun iniPresenter()

    abstract fun setPresenterUi()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // iniPresenter runs once per instance; setPresenterUi runs for every new view.
        if (!this::presenter.isInitialized) {
            iniPresenter()
        }
        setPresenterUi()
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribe()
    }

    override fun onPause() {
        presenter.unSubscribe()
        super.onPause()
    }

    override fun onDestroyView() {
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun showLoading(loading: Boolean) {
        if (loading) showLoader() else hideLoader()
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    override fun showGenericError() {
        showSnackbarError("${getString(R.string.general_server_error_title)}\n${getString(R.string.general_server_error_desc)}")
    }
}
