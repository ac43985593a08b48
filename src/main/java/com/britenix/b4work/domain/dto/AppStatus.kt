/*
 * Carries a version, a message and three flags; a dialog is wanted when any flag is set.
 */
package com.britenix.b4work.domain.dto

data class AppStatus(
    val version: String = "default",
    val showMessage: Boolean = false,
    val blockLogin: Boolean = false,
    val linkMarket: Boolean = false,
    val message: String = ""
) {

    fun shouldShowDialog() = showMessage || blockLogin || linkMarket

}
