/*
 * Wraps a list of Questions, rejects duplicate ids when constructed, and converts the list to
 * LocalizedQuestions.
 */
package com.britenix.b4work.domain.dto

data class QuestionEntity(
    private val questions: List<Question>,
) {

    init {
        val size = questions.size
        // For ids [a, b, a] this leaves two entries against three, so construction throws.
        val replacedQuestions = questions.distinctBy { it.questionId }

        if (replacedQuestions.size != size) {
            throw DuplicateQuestionException()
        }
    }

    fun toLocalized(locale: Locale): List<LocalizedQuestion> {
        // QuestionType.valueOf throws if domain.type matches no constant name.
        return questions.map {
            LocalizedQuestion(
                it.questionId,
                it.label.toLocalized(locale.value),
                QuestionType.valueOf(it.domain.type),
                it.domain.toLocalized(locale.value),
            )
        }
    }
}
