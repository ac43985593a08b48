/*
 * Action that carries a map from String keys to FilterParam values; an empty map is allowed.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.offer.FilterParam

data class UpdateFilterHomeAction(val map: Map<String, FilterParam>) : Action()
