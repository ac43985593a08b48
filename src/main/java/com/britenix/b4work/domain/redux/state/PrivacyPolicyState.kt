/*
 * ReKotlin state for privacy-policy acceptance, with an error flag and acceptance values coded as
 * integers.
 */
package com.britenix.b4work.domain.redux.state

import org.rekotlin.StateType

data class PrivacyPolicyState(
    val accepted: AcceptedState = AcceptedState.UNKNOWN,
    val hasError: Boolean = false,
) : StateType {
    enum class AcceptedState(private val value: Int) {
        UNKNOWN(-1),
        ACCEPTED(0),
        NOT_ACCEPTED(1);

        fun getValue(): Int {
            return value
        }

        companion object {
            private val map = values().associateBy(AcceptedState::getValue)
            /**
             * Codes missing from the map fall back to UNKNOWN, so 5 gives UNKNOWN while 0 gives
             * ACCEPTED.
             */
            fun get(value: Int): AcceptedState = map[value] ?: UNKNOWN
            val Int.privacyPolicy: AcceptedState
                get() = get(this)
        }
    }
}
