/*
 * Groups inscription views for display. Only views whose job is OPEN are kept; those without
 * feedback form one group, and the rest are split by status.
 */
package com.britenix.b4work.domain.dto

data class InscriptionListDto(val inscriptions: List<InscriptionViewDto>) {
    private val activeInscription = inscriptions.filter { it.jobStatus == JobStatus.OPEN }
    /**
     * Built once at construction and relies on activeInscription already being set above; minus
     * removes every element equal to a no-feedback entry.
     */
    private val withFeedback = activeInscription.minus(getNoFeedBack())
    fun getNoFeedBack() = activeInscription.filter { !it.hasFeedBack }
    fun getAppliedList() = withFeedback.filter { it.status == InscriptionStatus.APPLIED }
    fun getInProcessList() = withFeedback.filter { it.status == InscriptionStatus.IN_PROCESS }
    fun getFinalistList() = withFeedback.filter { it.status == InscriptionStatus.FINALIST }
    fun getDiscardedList() = withFeedback.filter { it.status == InscriptionStatus.DISCARDED }
}
