/*
 * Plain value holder of five non-null String fields, compared by value.
 */
package com.britenix.b4work.domain.model.nps

data class NpsDataModel(
    val npsRequestId: String,
    val about: String,
    val aboutId: String,
    val type: String,
    val companyId: String
)
