/*
 * Event carrying a job id, with value equality on jobId.
 */
package com.britenix.b4work.newcode.presentation.eventBus

data class InscriptionDetailEvent(
  val jobId: String
): EventBus
