/*
 * Pairs a question id with its per-locale labels and its QuestionDomain.
 */
package com.britenix.b4work.domain.dto

data class Question(
    val questionId: String,
    val label: List<QuestionLabel>,
    val domain: QuestionDomain
)
