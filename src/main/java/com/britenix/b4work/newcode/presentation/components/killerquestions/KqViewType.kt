/*
 * Chooses whether KillerQuestionView shows option buttons or a free-text field.
 */
package com.britenix.b4work.newcode.presentation.components.killerquestions

enum class KqViewType {
    SELECT_ONE,
    WRITE,
}
