/*
 * Score item that starts unselected and carries the number shown on its bubble.
 */
package com.britenix.b4work.newcode.presentation.nps

data class NpsScoreSelection(
    val value: Int
) : NpsSelection(false)
