/*
 * Base list item holding the mutable selected flag that the adapter toggles.
 */
package com.britenix.b4work.newcode.presentation.nps

open class NpsSelection(
    var selected: Boolean = false
)
