/*
 * Maps integer codes to job states, and fromInt falls back to OPEN for unknown codes, so 5 gives
 * OPEN.
 */
package com.britenix.b4work.domain.dto

enum class JobStatus(val value: Int) {
    OPEN(0),
    CLOSED(1);

    companion object {
        private val map = values().associateBy(JobStatus::value)
        fun fromInt(type: Int) = map[type] ?: OPEN
    }
}
