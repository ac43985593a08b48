/*
 * Links an inscription id and its answers to a company id.
 */
package com.britenix.b4work.domain.dto

data class InscriptionDto(
    val id: String,
    val inscriptionAnswers: List<KQAnswerDto>,
    val companyId: String
)
