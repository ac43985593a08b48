/*
 * Presenter base whose async runs a suspending task on a fragment's lifecycle scope, with the
 * loader shown around it.
 */
package com.britenix.b4work.newcode.presentation.common

import android.content.Context
import android.util.Log

import androidx.lifecycle.lifecycleScope

import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import com.britenix.b4work.newcode.presentation.base.platform.RBasePFragment

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.rekotlin.StateType
import org.rekotlin.Store

abstract class AsyncRePresenter<V : RPresenter.View, S : StateType>(ui: V?, store: Store<RState>) :
        RPresenter<V, S>(ui, store) {

    override var ui: V? = ui

    fun async(
            delayMillis: Long = 600,
            func: suspend (Context) -> Unit
    ) {
        (ui as? RBasePFragment<*>)?.let { fragment ->
            val context = fragment.requireContext()
            fragment.lifecycleScope.launch {
                ui?.showLoading(true)
                try {
                    func(context)
                    // Keeps the loader up 600 ms longer by default, and is skipped when func
                    // throws.
                    delay(delayMillis)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown, so the loader is not hidden; other exceptions are
                    // logged and the loader is then hidden.
                    throw e
                } catch (e: Exception) {
                    Log.e("AsyncRePresenter", "async task failed", e)
                }
                ui?.showLoading(false)
            }
        }
    }
}
