/*
 * Discard reasons whose value is dispatched with the rejection. NONE (-1) means nothing is
 * selected.
 */
package com.britenix.b4work.newcode.presentation.dialogs.discard

enum class DiscardITAReason(val value: Int) {
    OTHER(0),
    NOT_INTERESTED(1),
    WORKING(2),
    LOCATION(3),
    NONE(-1);
}
