/*
 * Maps account, validation and trmInfo state to a ProcessType, which toDto pairs with the
 * validation status.
 */
package com.britenix.b4work.domain.dto

data class EmailAccountStatusEntity (
    val alreadyHasAccount: Boolean,
    val validationStatus: ValidationStatus,
    val trmInfo: TrmInfo? = null,
    val showB4WPP: Boolean,
) {
    val processType: ProcessType
        get() = when {
            // Must come before LOGIN, which would also match when trmInfo is present.
            alreadyHasAccount && validationStatus == ValidationStatus.VALIDATED && trmInfo != null -> ProcessType.LOGIN_BIND
            alreadyHasAccount && validationStatus == ValidationStatus.VALIDATED -> ProcessType.LOGIN
            // Reached without an account or without VALIDATED status; trmInfo alone then selects
            // BIND.
            trmInfo != null -> ProcessType.BIND
            else -> ProcessType.ORGANIC_SIGNUP
        }

    fun toDto(): AccountStatusDto {
        return AccountStatusDto(
            status = this.validationStatus,
            processType = this.processType
        )
    }
}
