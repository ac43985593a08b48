/*
 * Payload-free singleton action for removing a company offer item.
 */
package com.britenix.b4work.domain.redux

object RemoveCompanyOfferItem : Action()
