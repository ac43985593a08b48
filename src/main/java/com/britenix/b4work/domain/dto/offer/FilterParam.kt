/*
 * Pairs a label with an id that defaults to -1 when omitted.
 */
package com.britenix.b4work.domain.dto.offer

data class FilterParam(
    val label: String,
    val id: Int = -1
)
