/*
 * Input for KillerQuestionView: WRITE uses answerMaxLength, and SELECT_ONE needs a non-empty
 * answers list.
 */
package com.britenix.b4work.newcode.presentation.components.killerquestions

data class KqViewDto(
    val question: String,
    val type: KqViewType,
    val answers: List<AnswerDto> = emptyList(),
    val answerMaxLength: Int = 0,
)
