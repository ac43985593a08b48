/*
 * Holds the values chosen for one question, keyed by the question's id.
 */
package com.britenix.b4work.domain.dto

data class KQAnswerDto(
        var questionId: String,
        var values: List<String>
)
