/*
 * Status code of an inscription and the date it was set.
 */
package com.britenix.b4work.domain.dto

data class InscriptionStatusDto(val statusId: Int, val statusDate: Long)
