/*
 * Reject action carrying the target id plus a numeric code and a description.
 */
package com.britenix.b4work.domain.redux

data class ITARejectAction(
    val id: String,
    val code: Int,
    val description: String
) : Action()
