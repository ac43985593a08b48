/*
 * Display types for inscriptions, each with an integer code.
 */
package com.britenix.b4work.domain.dto

enum class InscriptionType(val value: Int) {
    NORMAL(3), INACTIVE(7), EMPTY(4);

    companion object {
        /**
         * Publication status 0 gives INACTIVE, 1 gives NORMAL, and any other value gives EMPTY.
         */
        fun fromPublicationStatus(status: Int) = when (status) {
            0 -> INACTIVE
            1 -> NORMAL
            else -> EMPTY
        }
    }
}
