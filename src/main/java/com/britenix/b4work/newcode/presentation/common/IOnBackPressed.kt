/*
 * Contract for receiving a back press.
 */
package com.britenix.b4work.newcode.presentation.common

interface IOnBackPressed {
    fun onBackPressed()
}
