/*
 * Maps the type strings carried by notifications to enum constants, with NONE as the fallback for
 * anything unrecognised.
 */
package com.britenix.b4work.newcode.presentation.notifications

enum class NotificationType(val value: String) {
    APPLY("InviteToApply"),
    INSCRIPTIONS_REVIEWED("InscriptionReview"),
    JOB_CLOSED("JobClosed"),
    STATUS_CHANGED("InscriptionStatusChanged"),
    JOB_ALERT("JobAlert"),
    NEW_CHANNEL("NewChannel"),
    REMOVE_CHANNEL("RemoveChannel"),
    OPEN_PROFILE("openProfile"),
    NONE("wrongType");

    companion object {
        private val map = values().associateBy(NotificationType::value)
        /**
         * Lookup is exact and case-sensitive: "JobClosed" gives JOB_CLOSED, while "jobclosed" or
         * null gives the default.
         */
        fun get(type: String?, default: NotificationType = NONE) = map[type] ?: default
    }
}
