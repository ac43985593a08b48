/*
 * Maps message-code strings to enum entries; each entry keeps its full code in value, and the
 * companion looks entries up by that code.
 */
package com.britenix.b4work.domain.dto.profile

enum class CandidateMessageType(val value: String) {
    // CANDIDATE MESSAGE TYPES
    InscriptionReview("com.b4workapp.user.message.code.InscriptionReview"),
    InscriptionStatusChanged("com.b4workapp.user.message.code.InscriptionStatusChanged"),
    InviteToApply("com.b4workapp.user.message.code.InviteToApply"),
    JobClosed("com.b4workapp.user.message.code.JobClosed"),
    JobAlert("com.b4workapp.user.message.code.JobAlert");

    companion object {
        /**
         * Built once when the companion initializes; every value string is distinct, so each key
         * maps to exactly one entry.
         */
        private val map: Map<String, CandidateMessageType> = values().associateBy { it.value }

        /**
         * Returns null for any string that matches no value exactly, for example a code that
         * differs only in case.
         */
        fun get(value: String): CandidateMessageType? {
            return map[value]
        }
    }
}
