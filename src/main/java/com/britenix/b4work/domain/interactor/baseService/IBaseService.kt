/*
 * Gives services a disposeBag subject; onDestroy emits into it, ending every stream that uses
 * takeUntil(disposeBag).
 */
package com.britenix.b4work.domain.interactor.baseService

import io.reactivex.subjects.PublishSubject

interface IBaseService {

    val disposeBag: PublishSubject<Any>

    fun onDestroy() {
        this.disposeBag.onNext(Any())
    }
}
