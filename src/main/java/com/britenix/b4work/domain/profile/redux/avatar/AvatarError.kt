/*
 * Failure type carried by GetError; extends Kotlin's Error, a Throwable.
 */
package com.britenix.b4work.domain.profile.redux.avatar

sealed class AvatarError : Error() {
    object Default : AvatarError()
}
