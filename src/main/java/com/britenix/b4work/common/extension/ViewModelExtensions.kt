/*
 * Shorthands for observing LiveData from a LifecycleOwner or for a single emission.
 */
package com.britenix.b4work.common.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T, L: LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T) -> Unit) {
    liveData.observe(this, Observer {
        body(it)
    })
}

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: androidx.lifecycle.Observer<T>) {
    // This observer is not tied to any lifecycle. It stays registered until it removes itself
    // after the first value.
    observeForever(object : androidx.lifecycle.Observer<T> {
        override fun onChanged(t: T) {
            observer.onChanged(t)
            removeObserver(this)
        }
    })
}
