/*
 * Folds taxonomy load actions into the offer filter screen state. It starts from a default
 * FilterScreen when the store has none yet, and passes the state through for any other action.
 */
package com.britenix.b4work.domain.redux.reducers

import com.britenix.b4work.domain.redux.ChildTaxonomyLoadedAction
import com.britenix.b4work.domain.redux.TaxonomyLoadedAction
import com.britenix.b4work.domain.redux.state.FilterScreen
import org.rekotlin.Action

fun offerFilterReducer(action: Action, state: FilterScreen?): FilterScreen {
    var nextState = state ?: FilterScreen()
    when (action) {
        is TaxonomyLoadedAction -> {
            nextState = nextState.copy(
                taxonomies = action.taxonomyDto
            )
        }

        is ChildTaxonomyLoadedAction -> {
            // The child list and its parent id are written in the same copy, so the stored
            // children stay matched to the parent they were loaded for.
            nextState = nextState.copy(
                childTaxonomies = action.taxonomies,
                childParentId = action.parentId
            )
        }
    }
    return nextState
}
