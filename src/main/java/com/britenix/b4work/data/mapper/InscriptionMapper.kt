/*
 * Turns an inscription detail response into the domain detail model. The caller supplies the
 * inscription id, the company and the timeline, and the response gives the job data, statuses and
 * per-status counts. A plain-function alias exposes the same mapping without extension syntax.
 */
package com.britenix.b4work.data.mapper

import com.britenix.b4work.data.entity.inscriptiondetail.response.InscriptionDetailResponse
import com.britenix.b4work.data.entity.inscriptiondetail.response.JobInscriptionResponse
import com.britenix.b4work.domain.dto.InscriptionStatus
import com.britenix.b4work.domain.dto.JobStatus
import com.britenix.b4work.domain.enum_.InscribedStateEnum
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.model.inscriptiondetail.InscriptionDetailModel
import com.britenix.b4work.domain.model.inscriptiondetail.InscriptionTimeLineModel

/**
 * Each per-status count uses find, so only the first jobInscriptions entry with that statusId
 * counts, and a missing status gives 0.
 */
fun InscriptionDetailResponse.toModel(
    inscriptioId: String,
    companyUngruped: CompanyUngruped,
    timeLine: InscriptionTimeLineModel
): InscriptionDetailModel {
    return InscriptionDetailModel(
        title = jobData.title,
        company = companyUngruped,
        offerId = jobData.id,
        province = jobData.city,
        isActive = isActive,
        offerStatus = JobStatus.fromInt(jobData.statusId),
        inscriptionStatus = InscriptionStatus.get(statusData.statusId),
        inscriptionsB4WorkAppliedSize = b4WorkInscriptions,
        inscriptionsAppliedSize = jobInscriptions.find {
            // Example: jobInscriptions holding only an APPLIED entry with inscriptions = 5 gives
            // inscriptionsAppliedSize 5, and every other status size falls back to 0.
            it.statusId == InscribedStateEnum.APPLIED.id
        }?.inscriptions ?: 0,
        inscriptionsInProcessSize = jobInscriptions.find {
            it.statusId == InscribedStateEnum.PROCESS.id
        }?.inscriptions ?: 0,
        inscriptionsFinalistSize = jobInscriptions.find {
            it.statusId == InscribedStateEnum.FINALIST.id
        }?.inscriptions ?: 0,
        inscriptionsDiscardedSize = jobInscriptions.find {
            it.statusId == InscribedStateEnum.DISCARDED.id
        }?.inscriptions ?: 0,
        inscriptionsHiredSize = jobInscriptions.find {
            it.statusId == InscribedStateEnum.HIRED.id
        }?.inscriptions ?: 0,
        timeLineModel = timeLine,
        inscriptionId = inscriptioId,
        hasFeedBack = hasFeedBack
    )
}

/**
 * Without this JvmName, the function would clash on the JVM with the extension above, because an
 * extension's receiver compiles to its first parameter and gives the same signature.
 */
@JvmName("toDetailModel")
fun toModel(inscriptionDetail: InscriptionDetailResponse, inscriptionId: String, company: CompanyUngruped, initTimeLine: InscriptionTimeLineModel) =
    inscriptionDetail.toModel(inscriptionId, company, initTimeLine)
