/*
 * Lists the three states an invitation can hold: pending, accepted or rejected.
 */
package com.britenix.b4work.domain.profile.dto

enum class InvitationStatus { PENDING, ACCEPTED, REJECTED }
