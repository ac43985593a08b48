/*
 * Lifecycle-aware presenter base: start runs on ON_CREATE, and stop runs on ON_DESTROY. stop
 * signals disposeBag, tears down the service, and asks the view to drop this observer.
 */
package com.britenix.b4work.newcode.presentation.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.britenix.b4work.domain.interactor.baseService.IBaseService
import io.reactivex.subjects.PublishSubject

abstract class BasePresenter : LifecycleObserver {
    protected val disposeBag = PublishSubject.create<Any>()
    /**
     * Either reference is null when its constructor omits it, and stop then skips that step.
     */
    private val service: IBaseService?
    private val view: BaseView?

    constructor(service: IBaseService) {
        this.service = service
        this.view = null
    }

    constructor(view: BaseView) {
        this.view = view
        this.service = null
    }

    constructor(view: BaseView, service: IBaseService) {
        this.service = service
        this.view = view
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    abstract fun start()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun stop() {
        disposeBag.onNext(Any())
        service?.onDestroy()
        // In BaseFragment, this also detaches the fragment's error observer.
        view?.removeObserver(this)
    }
}
