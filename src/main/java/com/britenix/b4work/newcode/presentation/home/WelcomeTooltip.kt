/*
 * Holds the welcome tooltip's company name and a closed-scope flag.
 */
package com.britenix.b4work.newcode.presentation.home

data class WelcomeTooltip(
    val companyName : String,
    val closedScope: Boolean
)
