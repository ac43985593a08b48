/*
 * Event carrying a company id, with value equality on companyId.
 */
package com.britenix.b4work.newcode.presentation.eventBus

data class DeleteCompanyCancelEvent(
  val companyId: String
) : EventBus
