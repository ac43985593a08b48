/*
 * Callback through which a question screen reports its answer.
 */
package com.britenix.b4work.newcode.presentation.jobs.killerquestions

import com.britenix.b4work.domain.dto.KQAnswerDto

interface OnQuestionClickedListener {
    fun onQuestionClicked(answerDto: KQAnswerDto?)
}
