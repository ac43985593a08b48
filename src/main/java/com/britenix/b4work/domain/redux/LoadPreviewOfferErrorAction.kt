/*
 * ErrorAction subclass whose only field overrides error and is passed to the parent constructor.
 */
package com.britenix.b4work.domain.redux

data class LoadPreviewOfferErrorAction(
    override val error: Throwable
) : ErrorAction(error)
