/*
 * Declares a single-method callback that is handed an integer index.
 */
package com.britenix.b4work.newcode.presentation.appHome.showcase

interface OnIndexChangedListener {
    fun onChanged(index: Int)
}
