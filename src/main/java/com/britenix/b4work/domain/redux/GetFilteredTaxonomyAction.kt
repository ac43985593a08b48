/*
 * Action with no fields, declared as an object so one instance is shared.
 */
package com.britenix.b4work.domain.redux

object GetFilteredTaxonomyAction : Action()
