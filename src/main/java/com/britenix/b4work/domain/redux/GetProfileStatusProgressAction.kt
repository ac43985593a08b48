/*
 * Action to request profile status progress; a singleton with no data.
 */
package com.britenix.b4work.domain.redux

object GetProfileStatusProgressAction : Action()
