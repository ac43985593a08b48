/*
 * Names a requested page index and size; size defaults to 30.
 */
package com.britenix.b4work.domain.dto.offer

data class JobReqPage(
    val current: Int,
    val size: Int = 30
)
