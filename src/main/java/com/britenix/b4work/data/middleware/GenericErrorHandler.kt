/*
 * Turns any failure it receives into a GenericErrorAction and hands it to the supplied dispatch
 * function.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.domain.redux.GenericErrorAction
import org.rekotlin.Action

class GenericErrorHandler(private val dispatch: (Action) -> Unit): (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        dispatch(GenericErrorAction(it))
    }
}
