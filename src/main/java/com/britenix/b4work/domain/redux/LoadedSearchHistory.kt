/*
 * Action that carries a list of strings; as a data class, equality compares the whole list.
 */
package com.britenix.b4work.domain.redux

data class LoadedSearchHistory(val items: List<String>): Action()
