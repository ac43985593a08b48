/*
 * Lazily binds a binding to this view itself on first access, unsynchronized.
 */
package com.britenix.b4work.newcode.extension

import android.view.View
import androidx.viewbinding.ViewBinding

inline fun <T : ViewBinding> View.viewBinding(crossinline bindingView: (View) -> T) =
    lazy(LazyThreadSafetyMode.NONE) {
        bindingView.invoke(this)
    }
