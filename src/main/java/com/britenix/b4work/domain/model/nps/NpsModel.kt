/*
 * Extension helpers pick the questions that apply to a chosen fill condition and build one blank
 * answer per question, carrying its id and response type.
 */
package com.britenix.b4work.domain.model.nps

data class NpsModel(val npsId : String, val npsRequestId : String, val npsItemModel: NpsItemModel)

fun NpsModel.getEmptySolutions(fillConditionSelected: Boolean?) : List<NpsItemSolutionModel>{
    return fillConditionSelected?.let { conditionSelected->
        npsItemModel.questions.filter { !(it.fulfillCondition != conditionSelected && it.fulfillCondition != null)}.map { it.getEmptySolution() }
    } ?: npsItemModel.questions.map { it.getEmptySolution() }

}

fun NpsModel.getQuestions(fullFillConditionSelected: Boolean?) : List<NpsQuestionModel>{
    return fullFillConditionSelected?.let { conditionSelected->
        npsItemModel.questions.filter { !(it.fulfillCondition != conditionSelected && it.fulfillCondition != null)}
    } ?: npsItemModel.questions

}

fun NpsQuestionModel.getEmptySolution() = NpsItemSolutionModel(id,responseType,"")
