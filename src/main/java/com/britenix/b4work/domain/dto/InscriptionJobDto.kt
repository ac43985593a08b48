/*
 * Job summary with an integer status; the company, city and media URL may be null.
 */
package com.britenix.b4work.domain.dto

data class InscriptionJobDto(
    val id: String,
    val title: String,
    val status: Int,
    val companyId: String?,
    val companyName: String?,
    val city: String?,
    val mediaResourceUrl: String?
)
