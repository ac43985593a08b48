/*
 * Action carrying only a company id, for inactive-inscription handling.
 */
package com.britenix.b4work.domain.redux

data class InactiveInscriptionAction(val companyId: String) : Action()
