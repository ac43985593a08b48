/*
 * Picks a results page by its current index, with 20 items per page unless set.
 */
package com.britenix.b4work.data.entity.searchcompany.request

data class PageRequest(
    val current: Int,
    val size: Int = 20
)
