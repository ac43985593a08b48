/*
 * Lists the subjects an NPS item can concern, with a lookup by name that never fails.
 */
package com.britenix.b4work.domain.model.nps

enum class NpsAboutType {
    FULL_COMPANY,
    OUTSIDE_INSCRIPTION_PROCESS,
    RECRUITER_INSCRIPTION_MANAGEMENT,
    INSCRIPTION_PROCESS;

    companion object {
        /**
         * Needs an exact, case-sensitive match on the constant name, so any unknown label gives
         * FULL_COMPANY.
         */
        fun getByLabel(label: String): NpsAboutType {
            return values().firstOrNull { it.name == label } ?: FULL_COMPANY
        }
    }
}
