package com.britenix.b4work.domain.redux

/**
 * Action to request Taxonomy
 */
data class GetTaxonomyFromBackendAction(val locale: String) : Action()
