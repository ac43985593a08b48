/*
 * Contract for a view that can drop a presenter from its lifecycle observers.
 */
package com.britenix.b4work.newcode.presentation.base

import androidx.lifecycle.LifecycleObserver

interface BaseView {
    fun removeObserver(presenter: LifecycleObserver)
}
