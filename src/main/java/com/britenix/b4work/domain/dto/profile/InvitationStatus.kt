/*
 * Lists the three invitation states that NotificationDto may carry, or leave null.
 */
package com.britenix.b4work.domain.dto.profile

enum class InvitationStatus {
    PENDING,
    ACCEPTED,
    REJECTED
}
