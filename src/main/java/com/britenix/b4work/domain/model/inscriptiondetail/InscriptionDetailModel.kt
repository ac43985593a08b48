/*
 * Holds what is shown for one inscription to an offer, including per-status inscription counts and
 * a timeline, and turns its statuses into an InscriptionViewDto.
 */
package com.britenix.b4work.domain.model.inscriptiondetail

import com.britenix.b4work.domain.dto.InscriptionStatus
import com.britenix.b4work.domain.dto.InscriptionType
import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.domain.dto.JobStatus
import com.britenix.b4work.domain.model.CompanyUngruped

/**
 * Only company, offerId and timeLineModel have no default, so they must always be passed; the rest
 * default to empty, zero, OPEN or APPLIED.
 */
data class InscriptionDetailModel(
    val title: String = "",
    val company: CompanyUngruped,
    val offerId : String,
    val province: String = "",
    val isActive: Boolean = false,
    val hasFeedBack: Boolean = true,
    val offerStatus : JobStatus = JobStatus.OPEN,
    val inscriptionStatus : InscriptionStatus = InscriptionStatus.APPLIED,
    val inscriptionsB4WorkAppliedSize: Int = 0,
    val inscriptionsAppliedSize: Int = 0,
    val inscriptionsInProcessSize: Int = 0,
    val inscriptionsFinalistSize: Int = 0,
    val inscriptionsDiscardedSize: Int = 0,
    val inscriptionsHiredSize: Int = 0,
    val timeLineModel: InscriptionTimeLineModel,
    val inscriptionId : String = ""
){
    fun getInscriptionViewDto(): InscriptionViewDto{
        // type is NORMAL only while offerStatus is OPEN, which is also the default; any other
        // offer status yields INACTIVE.
        return InscriptionViewDto(
            status = inscriptionStatus,
            jobId = offerId,
            jobStatus = offerStatus,
            companyId = company.companyId,
            type = if(offerStatus == JobStatus.OPEN) InscriptionType.NORMAL else InscriptionType.INACTIVE,
            hasFeedBack = hasFeedBack
        )
    }
}
