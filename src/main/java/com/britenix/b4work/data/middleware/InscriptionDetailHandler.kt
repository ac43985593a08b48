/*
 * Success callback for an offer: pairs it with the inscription carried by the request action and
 * dispatches both as one loaded action.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.redux.GetInscriptionDetailAction
import com.britenix.b4work.domain.redux.InscriptionDetailLoadedAction
import org.rekotlin.Action

class InscriptionDetailHandler(private val dispatch: (Action) -> Unit, private val action: Action): (Offer) -> Unit {
    override fun invoke(offer: Offer) {
        // The cast throws ClassCastException unless the stored action is a
        // GetInscriptionDetailAction.
        dispatch(
            InscriptionDetailLoadedAction(
                offer,
                (action as GetInscriptionDetailAction).inscription
            )
        )
    }
}
