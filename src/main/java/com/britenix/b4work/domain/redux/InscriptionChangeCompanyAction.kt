/*
 * Action that carries one company id as a string; as a data class, two instances are equal when
 * their ids match.
 */
package com.britenix.b4work.domain.redux

data class InscriptionChangeCompanyAction(val companyId: String) : Action()
