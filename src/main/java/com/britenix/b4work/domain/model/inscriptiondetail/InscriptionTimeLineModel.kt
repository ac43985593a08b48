/*
 * Holds what one inscription's timeline shows and works out the furthest regular step reached. The
 * status, the feedback flag and the CV review count all feed that step, and only lastValidStep
 * reads them.
 */
package com.britenix.b4work.domain.model.inscriptiondetail

import com.britenix.b4work.domain.dto.InscriptionStatus
import com.britenix.b4work.domain.model.CompanyUngruped

data class InscriptionTimeLineModel(
    var isClosedScope: Boolean = false,
    var hasFeedBack: Boolean = true,
    val differenceDays: Int = 0,
    val cvReviewedCount: Int = 0,
    var inscriptionStatus: InscriptionStatus = InscriptionStatus.APPLIED,
    val timeLineKind: TimeLineKind = TimeLineKind.REGULAR,
    var company: CompanyUngruped,
    var totalOffers: Int = 0,
    var items: List<InscriptionTimeLineItemModel> = listOf()
) {
    val lastValidStep: RegularStep
        get() {
            // Without feedback the step stays at APPLIED, whatever the status.
            return if (!hasFeedBack) {
                RegularStep.APPLIED
            } else if (inscriptionStatus == InscriptionStatus.APPLIED &&
                cvReviewedCount >= 1
            ) {
                // For example, status APPLIED with cvReviewedCount 2 gives CV_SEEN, while a count
                // of 0 falls through to APPLIED.
                RegularStep.CV_SEEN
            } else if (inscriptionStatus == InscriptionStatus.APPLIED) {
                RegularStep.APPLIED
            } else if (inscriptionStatus == InscriptionStatus.IN_PROCESS) {
                RegularStep.IN_PROGRESS
            } else if (inscriptionStatus == InscriptionStatus.FINALIST) {
                RegularStep.FINALIST
            } else {
                // A discarded inscription shows IN_PROGRESS, and any other status not handled
                // above gives APPLIED.
                if (inscriptionStatus == InscriptionStatus.DISCARDED) {
                    RegularStep.IN_PROGRESS
                } else {
                    RegularStep.APPLIED
                }
            }
        }
}
