/*
 * Callbacks for server, unauthorized, offline and bad-request errors, plus dropping a presenter
 * observer.
 */
package com.britenix.b4work.newcode.presentation.errorPresenter

import androidx.lifecycle.LifecycleObserver

interface ErrorsView {
  fun onServerError()
  fun onUnauthorizedError()
  fun onNoInternetConnectionError()
  fun onBadRequestError()
  fun removeObserver(presenter: LifecycleObserver)
}
