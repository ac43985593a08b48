/*
 * Loaded company page; only channels is required, page defaults to 0 and appending is off.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.model.company.CompanyModel

data class SearchChannelLoadedAction(
    val currentPage: Int = 0,
    val channels: List<CompanyModel>,
    val addToCurrentList: Boolean = false
) : Action()
