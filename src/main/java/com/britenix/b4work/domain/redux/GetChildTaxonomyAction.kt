/*
 * Action carrying a single integer parentId as its only data class property.
 */
package com.britenix.b4work.domain.redux

data class GetChildTaxonomyAction(val parentId: Int) : Action()
