/*
 * Paging state for a channel search over CompanyModel results.
 */
package com.britenix.b4work.domain.redux.state

import com.britenix.b4work.domain.model.company.CompanyModel

import org.rekotlin.StateType

/**
 * Defaults give page zero, no channels, not loading and nothing selected.
 */
data class SearchChannelState(
    val currentPage: Int = 0,
    val channels: List<CompanyModel> = emptyList(),
    val loading: Boolean = false,
    val channelAlreadySelected: Boolean = false
) : StateType
