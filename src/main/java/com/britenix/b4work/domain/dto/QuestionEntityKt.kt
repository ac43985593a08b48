/*
 * Returns the text of the first label whose localeId equals language, and throws
 * InvalidLocaleException when no label matches.
 */
@file:JvmName("QuestionEntityKt")

package com.britenix.b4work.domain.dto

fun List<QuestionLabel>.toLocalized(
    language: String,
) : String {
    return with(
        this.filter { label ->
            label.localeId == language
        }.map {
            it.text
        }
    ) {
        this.ifEmpty { null }?.first()
    } ?: throw InvalidLocaleException()
}
