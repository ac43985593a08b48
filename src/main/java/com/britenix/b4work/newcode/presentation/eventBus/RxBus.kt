/*
 * Global event bus: publish pushes events into one PublishSubject, and listen returns only the
 * requested class, from subscription onward.
 */
package com.britenix.b4work.newcode.presentation.eventBus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxBus {

  private val publisher = PublishSubject.create<Any>()

  @Synchronized
  fun publish(event: EventBus) {
    publisher.onNext(event)
  }

  fun <T : Any> listen(eventType: Class<T>): Observable<T> {
    return publisher.ofType(eventType)
  }
}
