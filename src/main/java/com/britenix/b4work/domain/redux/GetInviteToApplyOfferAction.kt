/*
 * Action carrying a required id; invitationId is optional and takes a default when omitted.
 */
package com.britenix.b4work.domain.redux

data class GetInviteToApplyOfferAction(val id: String, val invitationId: String = "") : Action()
