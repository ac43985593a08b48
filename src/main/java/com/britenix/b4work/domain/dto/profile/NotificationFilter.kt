/*
 * Optional search criteria; both fields default to null, so NotificationFilter() leaves them
 * unset.
 */
package com.britenix.b4work.domain.dto.profile

data class NotificationFilter(
    val companyId: String? = null,
    val candidateMessageType: String? = null,
)
