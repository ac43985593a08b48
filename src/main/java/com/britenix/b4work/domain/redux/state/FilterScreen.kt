package com.britenix.b4work.domain.redux.state

import com.britenix.b4work.domain.dto.Taxonomy
import com.britenix.b4work.domain.dto.TaxonomyDto

/**
 * State of the filter screen.
 */
data class FilterScreen(
        val taxonomies: TaxonomyDto = TaxonomyDto(),
        val childTaxonomies : List<Taxonomy> = emptyList(),
        val childParentId : Int = -1
)
