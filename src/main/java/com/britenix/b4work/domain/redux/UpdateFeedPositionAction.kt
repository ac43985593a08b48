/*
 * Action that carries an Int position, which is not range-checked here.
 */
package com.britenix.b4work.domain.redux

data class UpdateFeedPositionAction(val position: Int): Action()
