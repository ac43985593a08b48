/*
 * Abstract data-bound fragment that wires network error handling, a blocking loader dialog and two
 * dispose signals. onCreateView inflates the binding and builds an ErrorsPresenter over the shared
 * errors stream. onViewCreated then attaches that presenter to the view lifecycle and creates the
 * loader. The error callbacks hide the loader and toast a server error message. Every show or hide
 * of the loader moves the EspressoIdle counter, so that counter tracks whether the loader is
 * visible.
 */
package com.britenix.b4work.newcode.presentation.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import com.britenix.b4work.R
import com.britenix.b4work.common.extension.getCompatActivity
import com.britenix.b4work.data.network.INetworkGateWay
import com.britenix.b4work.domain.ErrorsService
import com.britenix.b4work.newcode.presentation.EspressoIdle
import com.britenix.b4work.newcode.presentation.errorPresenter.ErrorsPresenter
import com.britenix.b4work.newcode.presentation.errorPresenter.ErrorsView
import com.britenix.b4work.newcode.presentation.extensions.isAlive
import com.britenix.b4work.newcode.presentation.extensions.toast
import io.reactivex.subjects.PublishSubject

abstract class BaseFragment<Binding : ViewDataBinding>() : Fragment(), ErrorsView, BaseView {

    /**
     * Created in initDialog from onViewCreated, so showLoader, hideLoader and onDestroyView need
     * the view to have been created first.
     */
    private lateinit var dialog: AlertDialog
    protected lateinit var binding: Binding
    protected val disposeBag = PublishSubject.create<Any>()
    /**
     * Emits in onDestroy, not onDestroyView, so streams tied to it survive the view being
     * destroyed and recreated.
     */
    protected val eventDisposeBag = PublishSubject.create<Any>()
    /**
     * A new ErrorsPresenter is built on each onCreateView, so each view instance gets its own.
     */
    private lateinit var errorObserver: LifecycleObserver

    abstract fun getBackStackTag(): String

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        errorObserver = ErrorsPresenter(this, ErrorsService.create(INetworkGateWay.Factory.errorsStream))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An override of addObservers has to call super, or the error presenter is never attached.
        addObservers()
        initDialog()
    }

    protected open fun addObservers() {
        viewLifecycleOwner.lifecycle.addObserver(errorObserver)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so requests repeat when the user comes back to this screen.
        initRequest()
    }

    @CallSuper
    protected open fun initRequest() {}

    override fun onDestroyView() {
        // Decrements only when the loader is visible, matching the single increment in showLoader.
        if (dialog.isShowing) EspressoIdle.decrement()
        dialog.dismiss()
        disposeBag.onNext(Any())
        super.onDestroyView()
    }

    override fun onDestroy() {
        eventDisposeBag.onNext(Any())
        super.onDestroy()
    }

    override fun removeObserver(presenter: LifecycleObserver) {
        lifecycle.removeObserver(presenter)
        // The view lifecycle is null once the view is gone, and then only the fragment-lifecycle
        // observer is removed.
        viewLifecycleOwnerLiveData.value?.lifecycle?.removeObserver(errorObserver)
    }

    override fun onServerError() {
        showGenericBindedError()
    }

    /**
     * The loader is hidden before the toast appears.
     */
    override fun onNoInternetConnectionError() {
        hideLoader()
        showErrorMsj(getString(R.string.general_server_error_desc))
    }

    override fun onUnauthorizedError() {
        hideLoader()
        showGenericBindedError()
    }

    override fun onBadRequestError() {
        showGenericBindedError()
    }

    protected fun showLoader() {
        if (isAlive(this)) {
            // Counts only the hidden-to-shown change, so repeated calls increment EspressoIdle
            // once.
            if (!dialog.isShowing) {
                EspressoIdle.increment()
                dialog.show()
            }
        }
    }

    protected fun hideLoader() {
        if (isAlive(this)) {
            if (dialog.isShowing) {
                dialog.dismiss()
                EspressoIdle.decrement()
            }
        }
    }

    private fun initDialog() {
        val builder = AlertDialog.Builder(getCompatActivity(this))
        builder.setView(R.layout.dialog_loader)
        dialog = builder.create().apply {
            // Not cancelable, so only hideLoader or onDestroyView can close it, and both keep the
            // counter balanced.
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    protected fun showGenericBindedError() {
        if (hasContext()) {
            hideLoader()

            // Builds the message as title, then ". ", then description.
            showErrorMsj("${getString(R.string.general_server_error_title)}. ${getString(R.string.general_server_error_desc)}")
        }
    }

    protected fun showErrorMsj(msj: String) {
        if (hasContext())
            toast(this, msj)
    }

    private fun hasContext(): Boolean {
        // True only when the fragment is added, has an activity and that activity is not
        // finishing.
        if (isAdded && activity != null) {
            if (!activity!!.isFinishing) {
                return true
            }
        }

        return false
    }
}
