/*
 * Base ViewModel that runs suspend work in viewModelScope and passes its result to success or
 * failure callbacks on a nullable UI contract. loader wraps the work in showLoading and
 * hideLoading, while effect adds no UI hooks; both go through async. async keeps a single job
 * reference that onDestroyView cancels, and onDestroy detaches the UI.
 */
package com.britenix.b4work.newcode.presentation.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class AsyncViewModel<V: AsyncViewModel.Contract>(
        open var ui: V?
) : ViewModel() {

    interface Contract {
        fun showLoading()
        fun hideLoading()
        fun showGenericError()
        fun goBack()
    }

    /**
     * Holds only the latest job: each async call overwrites it, so onDestroyView cancels only that
     * one.
     */
    private var job: Job? = null

    fun <T> loader(
            func: suspend () -> T,
            onFailure: (Throwable) -> Unit = {},
            onSuccess: (T) -> Unit = {}
    ) =
        async(func, onFailure, onSuccess, { ui?.showLoading() }, { ui?.hideLoading() })

    fun <T> effect(
            func: suspend () -> T,
            onFailure: (Throwable) -> Unit = {},
            onSuccess: (T) -> Unit = {},
            delayMillis: Long = 600
    ) =
        async(func, onFailure, onSuccess, {}, {}, delayMillis)

    fun <T> async(
            func: suspend () -> T,
            onFailure: (Throwable) -> Unit = {},
            onSuccess: (T) -> Unit = {},
            beforeLaunch: () -> Unit = {},
            afterResult: () -> Unit = {},
            delayMillis: Long = 600
    ) {
        beforeLaunch()
        // Starting lazily means job is assigned before the body runs and checks job's cancellation
        // state.
        job = viewModelScope.launch(start = CoroutineStart.LAZY) {
            val result =
                    runCatching {
                        val outcome = func()
                        // The delay runs only when func returns normally: a 100 ms call delivers
                        // its result after about 700 ms with the default 600.
                        delay(delayMillis)

                        outcome
                    }

            // Callbacks only run while the job is still active
            result.exceptionOrNull()?.also { Timber.e(it) }?.takeIf { job?.isCancelled == false }?.let {
                onFailure(it)
                afterResult()
            }

            // Once onDestroyView sets job to null, the check is false, so no callback and no
            // afterResult run, and hideLoading is skipped.
            when (result.isSuccess && job?.isCancelled == false) {
                true -> {
                    onSuccess(result.getOrThrow())
                    afterResult()
                }
                false -> Unit
            }
        }
        job?.start()
    }

    fun onDestroyView() {
        job?.cancel()
        job = null
    }

    fun onDestroy() {
        // Callbacks made through ui? after this do nothing.
        ui = null
    }

    fun onBackPressed() {
        ui?.goBack()
    }

    fun onPause() = Unit

    fun onResume() = Unit
}
