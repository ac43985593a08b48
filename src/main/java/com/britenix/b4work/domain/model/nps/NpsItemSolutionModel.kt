/*
 * Holds one answer to a question, with a response type that defaults to a 1-to-5 score and a value
 * that can be changed.
 */
package com.britenix.b4work.domain.model.nps

data class NpsItemSolutionModel(
    val questionId: String,
    val responseType: NpsResponseTypeEnum = NpsResponseTypeEnum.SCORE_1_TO_5,
    var value: String,
)
