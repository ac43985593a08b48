/*
 * Action that carries a company id; it is a plain class, so equality is by identity, not by id.
 */
package com.britenix.b4work.domain.redux

class LoadPreviewOfferAction(val companyId: String) : Action()
