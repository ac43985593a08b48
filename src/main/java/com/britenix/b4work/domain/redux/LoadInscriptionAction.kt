/*
 * Action that carries a company id; as a data class, actions with equal ids compare as equal.
 */
package com.britenix.b4work.domain.redux

data class LoadInscriptionAction(val companyId: String) : Action()
