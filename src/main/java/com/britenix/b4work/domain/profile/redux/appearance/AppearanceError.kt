/*
 * Failure type carried by GetError; it extends Kotlin's Error, a Throwable.
 */
package com.britenix.b4work.domain.profile.redux.appearance

sealed class AppearanceError : Error() {
    object Default : AppearanceError()
}
