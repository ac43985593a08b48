/*
 * Action that carries an Offer; invitationId is optional and takes its default value when the
 * caller omits it.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.offer.Offer

data class InviteToApplyOfferLoaded(val job: Offer, val invitationId: String = ""): Action()
