package com.britenix.b4work.newcode.presentation.base

import androidx.annotation.CallSuper
import com.zallalor.library.analytics.Event
import com.britenix.b4work.domain.error.ErrorManagedAction
import com.britenix.b4work.domain.error.ErrorState
import com.britenix.b4work.domain.error.GlobalError
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.state.RState
import org.rekotlin.Action
import org.rekotlin.StateType
import org.rekotlin.Store
import org.rekotlin.StoreSubscriber

abstract class RPresenter<V : RPresenter.View, S : StateType>(
  open var ui: V?,
  private val store: Store<RState>
) : StoreSubscriber<S> {
  var oldState: RState = RState.init()
    protected set

  /**
   * Never reset, so onFirstState runs once per presenter, even across unsubscribe and resubscribe.
   */
  var init = true

  @CallSuper
  override fun newState(state: S) {
    // Overrides must call super, or onFirstState never fires.
    if (init) {
      init = false
      onFirstState(state)
    }
  }

  @CallSuper
  open fun subscribe() {
    store.subscribe(this) {
      // skipRepeats delivers a state only when the selected slice differs from the last one.
      it.select { selector(it) }.skipRepeats()
    }

    store.subscribe(errorSubscriber) {
      it.select { it.error }.skipRepeats()
    }
  }

  /**
   * Kept as its own subscriber so unSubscribe can remove it with the presenter.
   */
  private val errorSubscriber = object : StoreSubscriber<ErrorState> {
    override fun newState(state: ErrorState) {
      handlerError(state)
      // Every error other than NoError is acknowledged after handlerError runs. NoError dispatches
      // nothing.
      if (state != GlobalError.NoError) dispatch(ErrorManagedAction)
    }
  }

  protected fun dispatch(action: Action) {
    store.dispatch(action)
  }

  /**
   * Dispatch for simple events without metadata
   */
  protected fun dispatchEvent(name: String) {
    dispatch(AnalyticsAction.SendEvent(event = Event(name = name)))
  }

  protected fun dispatchEvent(event: Event) {
    dispatch(AnalyticsAction.SendEvent(event))
  }

  @CallSuper
  open fun unSubscribe() {
    // Both subscriptions are removed, so a paused view gets no callbacks.
    store.unsubscribe(this)
    store.unsubscribe(errorSubscriber)
  }

  @CallSuper
  open fun onDestroy() {
    ui = null
  }

  /**
   * Override it the first time a state is evaluate
   */
  open fun onFirstState(state: S) {}

  /**
   * Override to handle global errors; does nothing by default
   */
  @CallSuper
  open fun handlerError(error: ErrorState) {
  }

  /** Override to select the part of the state the presenter is interested in */
  abstract fun selector(state: RState): S

  /**
   * Comun interface that all views should implement
   */
  interface View {
    /**
     * Show a loading screen when arg is true
     */
    fun showLoading(loading: Boolean) {}

    /**
     * Perform a goback action in the View
     */
    fun goBack() {}

    fun showGenericError()  {}
  }

  @CallSuper
  open fun onBackPressed() {}
}
