/*
 * Action that carries a company id; it is a plain class, so instances compare by identity, not by
 * id.
 */
package com.britenix.b4work.domain.redux

class LoadMoreOfferAction(val companyId: String) : Action()
