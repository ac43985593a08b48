/*
 * Base for Redux middlewares that run RxJava requests off the main thread and keep each request's
 * Disposable under a caller-chosen key, while also serving as a coroutine scope on the main
 * dispatcher. A request goes through subscribeBy, which subscribes first and then files the
 * Disposable in a CompositeDisposable for its key. Each completion removes only its own Disposable
 * and drops the key once it is empty. unSubscribe cancels everything still pending at once.
 */
package com.britenix.b4work.data.middleware

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

open class BaseMiddleware : CoroutineScope {

    /**
     * Parent of every coroutine launched in this scope, combined with the main dispatcher below.
     */
    private val job: CompletableJob = Job()
    /**
     * Requests sharing a key share one composite, e.g. two pending "GET_COMPANY_STATUS5" calls sit
     * in one entry until both finish.
     */
    private val disposables: MutableMap<Any, CompositeDisposable> = mutableMapOf()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * clear() disposes each pending request, so its callbacks never fire and release is never
     * reached; emptying the map afterwards discards the composites themselves.
     */
    protected fun unSubscribe() {
        disposables.values.forEach { it.clear() }
        disposables.clear()
    }

    // Runs on io, delivers on the main thread and releases the subscriber's disposables once done.
    protected fun <T> Single<T>.subscribeBy(onError: (Throwable) -> Unit,
                                            onSuccess: (t: T) -> Unit,
                                            subscriber: String) {
        // Declared before assignment so both callbacks capture the same variable that receives the
        // Disposable returned by subscribe.
        var disposable: Disposable? = null
        disposable = this.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onSuccess(it)
                    // Releases only this request, removing the entry once no others remain.
                    release(subscriber, disposable)
                }, {
                    onError(it)
                    release(subscriber, disposable)
                })

        // Stored after subscribing. Results are posted to the main thread, so a call made on the
        // main thread cannot reach release before this runs.
        addSubscriber(subscriber, disposable)
    }

    /**
     * Same flow as the Single variant, for sources that complete without a value.
     */
    protected fun Completable.subscribeBy(onError: (Throwable) -> Unit,
                                          onSuccess: () -> Unit,
                                          subscriber: String) {
        var disposable: Disposable? = null
        disposable = this.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onSuccess()
                    release(subscriber, disposable)
                }, {
                    onError(it)
                    release(subscriber, disposable)
                })

        addSubscriber(subscriber, disposable)
    }

    /**
     * Non-extension forms of the protected extensions, taking the source as an argument and
     * visible across the module.
     */
    internal fun <T> subscribeBy(observable: Single<T>,
                                  onError: (Throwable) -> Unit,
                                  onSuccess: (t: T) -> Unit,
                                  subscriber: String) = observable.subscribeBy(onError, onSuccess, subscriber)

    internal fun subscribeBy(observable: Completable,
                              onError: (Throwable) -> Unit,
                              onSuccess: () -> Unit,
                              subscriber: String) = observable.subscribeBy(onError, onSuccess, subscriber)

    /**
     * Creates the composite on first use of a key and reuses it for later requests with that key.
     */
    private fun addSubscriber(subscriber: String, observer: Disposable) {
        val disposable = disposables[subscriber] ?: CompositeDisposable().also {
            disposables[subscriber] = it
        }
        disposable.add(observer)
    }

    // A request that ended inside subscribe() (callbacks on the calling thread) is not stored yet.
    private fun release(subscriber: String, observer: Disposable?) {
        val disposable = disposables[subscriber] ?: return
        disposable.remove(observer ?: return)
        // CompositeDisposable.remove also disposes the finished request. With two requests under
        // one key, the first completion leaves size 1 and keeps the key; the second leaves 0 and
        // removes it, so the next add starts a fresh composite.
        if (disposable.size() == 0) disposables.remove(subscriber)
    }

}
