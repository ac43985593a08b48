/*
 * A choice value whose label is given as one text per locale.
 */
package com.britenix.b4work.domain.dto

data class Option(val value: String, val label: List<QuestionLabel>)
