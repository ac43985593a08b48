/*
 * Ties each candidate message code string to an enum constant and allows looking up a constant
 * from its code string.
 */
package com.britenix.b4work.domain.profile.dto

enum class CandidateMessageType(val value: String) {
    InscriptionReview("com.b4workapp.user.message.code.InscriptionReview"),
    InscriptionStatusChanged("com.b4workapp.user.message.code.InscriptionStatusChanged"),
    InviteToApply("com.b4workapp.user.message.code.InviteToApply"),
    JobClosed("com.b4workapp.user.message.code.JobClosed"),
    JobAlert("com.b4workapp.user.message.code.JobAlert");

    companion object {
        /**
         * Built once from every constant, keyed by its code string, so each lookup is a single map
         * access.
         */
        private val map = values().associateBy(CandidateMessageType::value)
        /**
         * Returns null for any string that matches no constant's code exactly, including
         * differences in letter case.
         */
        fun get(value: String) = map[value]
    }
}
