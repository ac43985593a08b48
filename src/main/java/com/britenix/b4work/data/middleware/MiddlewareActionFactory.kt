/*
 * Acts as the ReKotlin middleware entry point: given the next dispatch function in the chain, it
 * returns a MiddlewareActionHandler that shares this factory's middleware, state getter and
 * dispatch.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.domain.redux.state.RState

import org.rekotlin.Action
import org.rekotlin.DispatchFunction

internal class MiddlewareActionFactory(
    private val middleware: OfferMiddleware,
    private val getState: () -> RState?,
    private val dispatch: (action: Action) -> Unit) : (DispatchFunction) -> DispatchFunction {

  override fun invoke(next: DispatchFunction): (Action) -> Unit {
    return MiddlewareActionHandler(middleware, getState, dispatch, next)
  }
}
