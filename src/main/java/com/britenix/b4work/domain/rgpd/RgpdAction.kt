/*
 * Rekotlin actions for Rgpd loading: a request by company id, a success carrying a model, or an
 * empty result.
 */
package com.britenix.b4work.domain.rgpd

import org.rekotlin.Action

sealed class RgpdAction: Action{
    data class Get(val companyId: String) : RgpdAction()
    data class GetSuccess(val model: RgpdModel) : RgpdAction()

    object GetEmpty : RgpdAction()
}
