/*
 * Maps numeric status codes to inscription statuses, with NONE for unknown codes.
 */
package com.britenix.b4work.domain.dto

enum class InscriptionStatus(val value: Int) {
    APPLIED(1),
    IN_PROCESS(2),
    FINALIST(3),
    DISCARDED(4),
    NO_FEEDBACK(5),
    NONE(10);

    companion object {
        private val map = InscriptionStatus.values().associateBy(InscriptionStatus::value)

        /**
         * A non-numeric string falls back to APPLIED, so "abc" gives APPLIED while "7" gives NONE.
         */
        fun get(type: String) = get(type.toIntOrNull() ?: APPLIED.value)
        fun get(type: Int?) = map[type] ?: NONE
    }
}
