/*
 * Event bus for Action values, held in the KBus singleton: publish feeds a shared PublishSubject,
 * subscribe attaches a handler for one reified subtype under a subscriber key, and unsubscribe
 * disposes every handler filed under that key.
 */
package com.britenix.b4work.newcode.presentation.eventBus

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

interface Action {
  object KBus {

    val disposables = mutableMapOf<Any, CompositeDisposable>()
    val publishSubject = PublishSubject.create<Any>()

    @Synchronized
    fun publish(event: Action) {
      publishSubject.onNext(event)
    }

    inline fun <reified T : Action> subscribe(subscriber: Any, noinline consumer: (T) -> Unit) {
      val disposable = publishSubject
        .ofType(T::class.java)
        .subscribe { consumer(it) }
      val disposables =
        disposables[subscriber] ?: CompositeDisposable().also { disposables[subscriber] = it }
      disposables.add(disposable)
    }

    /**
     * Call this before the subscriber is dropped; otherwise its handlers keep firing and the map
     * keeps a reference to it.
     */
    fun unsubscribe(subscriber: Any) {
      disposables[subscriber]?.clear()
      disposables.remove(subscriber)
    }
  }
}
