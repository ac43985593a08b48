/*
 * Describes a question's answer domain as a type name, optional options, a cardinality and a size.
 */
package com.britenix.b4work.domain.dto

data class QuestionDomain(
    val type: String,
    private val options: List<Option>?,
    var cardinality: Int? = 1,
    var size: Int?,
) {

    /**
     * Returns the options localized to language in their original order, dropping any option whose
     * label is empty; null options give an empty list.
     */
    fun toLocalized(language: String): List<LocalizedOption> {
        val newOptions = mutableListOf<LocalizedOption>()
        options?.forEach {
            if (it.label.isNotEmpty()) {
                newOptions.add(
                    LocalizedOption(
                        it.value,
                        it.label.toLocalized(language),
                    )
                )
            }
        }
        return newOptions
    }
}
