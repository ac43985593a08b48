/*
 * Lists the focus-area shapes; ShowcaseModel saves the chosen one by its name.
 */
package com.britenix.b4work.newcode.presentation.appHome.showcase

enum class ShowcaseType {
    CIRCLE,
    RECTANGLE,
    ROUND_RECTANGLE,
}
