/*
 * Action holding a throwable that extends Action directly rather than ErrorAction, compared by
 * reference.
 */
package com.britenix.b4work.domain.redux

class AuthErrorAction(val error: Throwable) : Action()
