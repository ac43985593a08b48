/*
 * Action that carries a map of filter parameters keyed by string.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.offer.FilterParam

data class UpdateOfferFiltersAction(val filterParams: Map<String, FilterParam>) : Action()
