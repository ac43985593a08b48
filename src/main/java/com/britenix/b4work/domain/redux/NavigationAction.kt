/*
 * Sealed group of navigation actions, whose only case is the payload-free NavigationDone
 * singleton.
 */
package com.britenix.b4work.domain.redux

sealed class NavigationAction : Action() {
    object NavigationDone : NavigationAction()
}
