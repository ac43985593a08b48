/*
 * Holds one inscription record with its job, status, review and feedback flag, and turns it into
 * an InscriptionViewDto for display.
 */
package com.britenix.b4work.domain.dto

data class InscriptionEntity(
    val id: String, val job: InscriptionJobDto,
    val created: Long, val status: InscriptionStatusDto,
    val review: InscriptionReview, val inscriptionQuestion: KQAnswerDto?,
    val withFeedback: Int
) {
    fun toDto(type: InscriptionType?): InscriptionViewDto {
        val status = JobStatus.fromInt(job.status)

        // A null review count means no review, so 3 gives true and null gives false. A passed type
        // wins; otherwise an OPEN job gives NORMAL and any other job status gives INACTIVE.
        return InscriptionViewDto(
            id, InscriptionStatus.get(this.status.statusId),
            review.count ?: 0 > 0, job.id,
            job.title, status, job.companyId ?: "",
            job.companyName ?: "", job.city ?: "",
            job.mediaResourceUrl ?: "", created,
            type ?: if (status == JobStatus.OPEN) InscriptionType.NORMAL else InscriptionType.INACTIVE,
            this.status.statusDate, review.date, (withFeedback == 1)
        )
    }
}
