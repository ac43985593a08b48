package com.britenix.b4work.newcode.extension

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's current view on first access and binds again once the view is recreated.
 */
fun <T : ViewBinding> Fragment.viewBinding(bindingView: (View) -> T) =
    FragmentViewBindingDelegate(bindingView)

class FragmentViewBindingDelegate<T : ViewBinding>(
    private val bindingView: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = thisRef.requireView()
        return binding?.takeIf { it.root === view } ?: bindingView(view).also { binding = it }
    }
}
