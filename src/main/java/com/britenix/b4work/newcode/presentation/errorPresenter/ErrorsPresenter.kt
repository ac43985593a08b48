/*
 * Forwards error reports from ErrorsService to ErrorsView: each time the observed lifecycle
 * resumes, start registers one callback per error kind, and each callback calls the matching view
 * method.
 */
package com.britenix.b4work.newcode.presentation.errorPresenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.britenix.b4work.domain.ErrorsService

class ErrorsPresenter(
  private val errorsView: ErrorsView,
  private val errorsService: ErrorsService
) : LifecycleObserver {

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun start() {
    errorsService.onNoInternetConnectionError { errorsView.onNoInternetConnectionError() }
    errorsService.onUnauthorizedError { errorsView.onUnauthorizedError() }
    errorsService.onBadRequestError { errorsView.onBadRequestError() }
    errorsService.onServerError { errorsView.onServerError() }
  }
}
