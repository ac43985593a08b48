/*
 * Request parameter carrying the list of company identifiers for an inscription.
 */
package com.britenix.b4work.data.dto

data class InscriptionParam(
    val companies: List<String>
)
