/*
 * A data-class action carrying one search history entry as a plain string.
 */
package com.britenix.b4work.domain.redux

data class RemoveSearchHistoryItem(
        val item: String
) : Action()
