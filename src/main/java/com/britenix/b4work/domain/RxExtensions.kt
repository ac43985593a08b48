/*
 * Each overload wraps subscribe with takeUntil(other): items stop and the subscription completes
 * as soon as other emits. The callbacks are then handed to the matching subscribe overload, and
 * the returned Disposable can still cancel earlier.
 */
package com.britenix.b4work.domain

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable

/**
 * With no onError given, any error from the source goes to RxJava's global error handler.
 */
fun <T> Observable<T>.subscribeUntil(
    other: ObservableSource<in Any>,
    onNext: (T) -> Unit
): Disposable {
    return takeUntil(other).subscribe { onNext(it) }
}

fun <T> Observable<T>.subscribeUntil(
    other: ObservableSource<in Any>,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit
): Disposable {
    return takeUntil(other).subscribe({ onNext(it) }, { onError(it) })
}

fun <T> Observable<T>.subscribeUntil(
    other: ObservableSource<in Any>,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
    onComplete: () -> Unit
): Disposable {
    return takeUntil(other).subscribe({ onNext(it) }, { onError(it) }, { onComplete() })
}

fun <T> Observable<T>.subscribeUntil(
    other: ObservableSource<in Any>,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
    onComplete: () -> Unit,
    onSubscribe: (Disposable) -> Unit
): Disposable {
    return takeUntil(other).subscribe({ onNext(it) }, { onError(it) }, { onComplete() }, { onSubscribe(it) })
}
