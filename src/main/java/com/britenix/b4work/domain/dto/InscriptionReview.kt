/*
 * Review date and count of an inscription; either may be null.
 */
package com.britenix.b4work.domain.dto

data class InscriptionReview(
    var date: Long?, var count: Int?
)
