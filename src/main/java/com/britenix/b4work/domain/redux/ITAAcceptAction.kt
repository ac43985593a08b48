/*
 * Accept action; omitted answers default to empty and companyId to an empty string.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.KQAnswerDto

data class ITAAcceptAction(
    val invitationId: String,
    val inscriptionAnswers: List<KQAnswerDto> = emptyList(),
    val companyId: String = ""
) : Action()
