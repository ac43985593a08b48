/*
 * Failure callback for preview loading that forwards the error as a LoadPreviewOfferErrorAction
 * through dispatch.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.domain.redux.LoadPreviewOfferErrorAction
import org.rekotlin.Action

class PreviewOfferErrorHandler (private val dispatch: (Action) -> Unit): (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        dispatch(LoadPreviewOfferErrorAction(it))
    }
}
