/*
 * Holds a mutable, app-wide brand colour and a constant default id.
 */
package com.britenix.b4work.domain.redux.reducers

object Branding {
    var color: String = BRANDING_DEFAULT_COLOR
    const val defaultId = "b4work"
}
