/*
 * Action carrying a taxonomy list plus the integer id of their parent.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.Taxonomy

data class ChildTaxonomyLoadedAction(val taxonomies: List<Taxonomy>, val parentId: Int) : Action()
