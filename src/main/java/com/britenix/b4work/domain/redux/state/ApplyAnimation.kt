/*
 * Three singleton cases, so a when over ApplyAnimation can be exhaustive.
 */
package com.britenix.b4work.domain.redux.state

sealed class ApplyAnimation{
    object Apply: ApplyAnimation()
    object Discard: ApplyAnimation()
    object None: ApplyAnimation()
}
