/*
 * Action carrying inscription parameters; data class, so equality follows those parameters.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.InscriptionDto

data class ApplyKillerQuestionAction(val applyKqParams: InscriptionDto) : Action()
