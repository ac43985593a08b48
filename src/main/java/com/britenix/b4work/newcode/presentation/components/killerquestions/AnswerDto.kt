/*
 * Pairs an option's id, which is emitted when chosen, with its displayed label.
 */
package com.britenix.b4work.newcode.presentation.components.killerquestions

data class AnswerDto(
    val id: String,
    val value: String
)
