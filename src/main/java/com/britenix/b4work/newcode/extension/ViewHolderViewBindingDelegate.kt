/*
 * Lazily binds a binding to the holder's item view on first access, once per holder,
 * unsynchronized.
 */
package com.britenix.b4work.newcode.extension

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

inline fun <T : ViewBinding> RecyclerView.ViewHolder.viewBinding(crossinline bindingView: (View) -> T) =
    lazy(LazyThreadSafetyMode.NONE) {
        bindingView.invoke(itemView)
    }
