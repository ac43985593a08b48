/*
 * Builds profile header metric event names from one shared prefix, including per-color names.
 */
package com.britenix.b4work.newcode.presentation.profile.full.header

object HeaderMetric {
    private const val BASE = "profile_hea"

    const val DEFAULT = "${BASE}_default"
    const val EDIT = "${BASE}_edit"

    fun COLOR(hex: String) = "${BASE}_color_$hex"
}
