/*
 * Action that holds a single Boolean flag, shouldSHow, compared through data-class equality.
 */
package com.britenix.b4work.domain.redux

data class SetBadgeNewAction(val shouldSHow: Boolean): Action()
