/*
 * Base dialog fragment with no title bar and the CVDialogFragment style. Its window background is
 * transparent, so the inflated layout draws the visible frame. The layout comes from
 * getLayoutId(), which subclasses may override; by default it is base_dialog_fragment. disposeBag
 * emits in onDestroyView, so streams tied to it last only as long as the view.
 */
package com.britenix.b4work.newcode.presentation.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.extensions.toast
import io.reactivex.subjects.PublishSubject

open class BaseDialogFragment<Binding : ViewDataBinding>() : DialogFragment() {

    protected lateinit var binding: Binding
    protected val disposeBag = PublishSubject.create<Any>()

    @LayoutRes
    open fun getLayoutId(): Int{
        return R.layout.base_dialog_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before DialogFragment creates its dialog, which happens after
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.CVDialogFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // dialog is null when the fragment is embedded rather than shown as a dialog, so the
        // background step is then skipped.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onDestroyView() {
        disposeBag.onNext(Any())
        super.onDestroyView()
    }

    protected fun showErrorMsj(msj: String) {
        // Toasts only while the fragment is attached to a host.
        if (isAdded) {
            toast(this, msj)
        }
    }
}
