/*
 * A data-class action carrying a list of string ids in one dispatch.
 */
package com.britenix.b4work.domain.redux

data class RequestCompanyLogos(val ids: List<String>) : Action()
