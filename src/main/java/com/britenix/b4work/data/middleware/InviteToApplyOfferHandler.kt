/*
 * Builds an InviteToApplyOfferLoaded action from a loaded Offer and the invitation id of the
 * action the handler was built for, then dispatches it.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.redux.GetInviteToApplyOfferAction
import com.britenix.b4work.domain.redux.InviteToApplyOfferLoaded

import org.rekotlin.Action

internal class InviteToApplyOfferHandler(
  private val dispatch: (action: Action) -> Unit,
  private val action: Action
) : (Offer) -> Unit {
  override fun invoke(offer: Offer) {
    // The cast throws ClassCastException unless the stored action is a
    // GetInviteToApplyOfferAction, which is the only action MiddlewareActionHandler builds this
    // handler for.
    dispatch(InviteToApplyOfferLoaded(offer, (action as GetInviteToApplyOfferAction).invitationId))
  }
}
