/*
 * Contract for a spinner entry: a numeric id and the label shown.
 */
package com.britenix.b4work.newcode.presentation.components

interface SpinnerItem {
    val id: Int
    val label: String
}
