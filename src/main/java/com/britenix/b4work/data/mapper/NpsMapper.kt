/*
 * Maps NPS survey data in both directions. Responses become NpsModel either from a full survey,
 * with model, questions and a company logo, or from request data alone through toNewModel, which
 * has no questions. Answers go back as NpsRequest, built from NpsSolution and its per-question
 * solutions.
 */
package com.britenix.b4work.data.mapper

import com.britenix.b4work.data.entity.nps.request.NpsRequest
import com.britenix.b4work.data.entity.nps.request.SolutionRequest
import com.britenix.b4work.data.entity.nps.response.AboutResponse
import com.britenix.b4work.data.entity.nps.response.DataResponse
import com.britenix.b4work.data.entity.nps.response.ModelResponse
import com.britenix.b4work.data.entity.nps.response.NpsResponse
import com.britenix.b4work.data.entity.nps.response.QuestionResponse
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.model.nps.NpsAboutType
import com.britenix.b4work.domain.model.nps.NpsDataModel
import com.britenix.b4work.domain.model.nps.NpsItemModel
import com.britenix.b4work.domain.model.nps.NpsItemSolutionModel
import com.britenix.b4work.domain.model.nps.NpsModel
import com.britenix.b4work.domain.model.nps.NpsQuestionModel
import com.britenix.b4work.domain.model.nps.NpsResponseTypeEnum
import com.britenix.b4work.domain.model.nps.NpsSolution

/**
 * Copies the five request fields unchanged.
 */
fun DataResponse.toModel(): NpsDataModel =
    with(this) {
        NpsDataModel(
            npsRequestId = npsRequestId,
            about = about,
            aboutId = aboutId,
            type = type,
            companyId = companyId
        )
    }


/**
 * Inside with(requestData), unqualified names such as type and about resolve to DataResponse. So
 * this@toModel is needed to read the NpsResponse's own npsId, model and about.
 */
fun NpsResponse.toModel(company: CompanyUngruped): NpsModel =
    with(requestData) {
        NpsModel(
            npsId = this@toModel.npsId,
            npsRequestId = requestData.npsRequestId,
            npsItemModel = this@toModel.model.toModel(
                type = type,
                about = this@toModel.about,
                company = company
            )
        )
    }

/**
 * Builds a survey shell from request data. npsId and condition are empty strings, questions is
 * empty, and the company name, logo and job title come from the caller.
 */
fun DataResponse.toNewModel(
    companyName: String,
    companyLogo: String,
    jobTitle: String
): NpsModel =
    with(this) {
        NpsModel(
            npsId = "",
            npsRequestId = npsRequestId,
            npsItemModel = NpsItemModel(
                title = title,
                description = description,
                condition = "",
                npsAboutType = NpsAboutType.getByLabel(type),
                companyName = companyName,
                jobTitle = jobTitle,
                companyLogo = companyLogo,
                questions = emptyList()
            )
        )
    }



/**
 * The type label is resolved by NpsAboutType.getByLabel. The logo is the company's small logo. The
 * mapped questions are copied into a mutable list.
 */
fun ModelResponse.toModel(type: String, about: AboutResponse, company: CompanyUngruped): NpsItemModel {
    return NpsItemModel(
        title = this.title,
        condition = this.condition,
        description = this.description,
        npsAboutType = NpsAboutType.getByLabel(type),
        companyName = about.companyName,
        jobTitle = about.jobTitle ,
        companyLogo = company.smallLogoUrl,
        questions = this.questions.map { it.toModel() }.toMutableList()
    )
}

/**
 * The response type string is converted to the enum through NpsResponseTypeEnum.getByLabel.
 */
fun QuestionResponse.toModel() : NpsQuestionModel =
    with(this) {
        NpsQuestionModel(
            fulfillCondition = fulfillCondition,
            id = id,
            responseType = NpsResponseTypeEnum.getByLabel(responseType),
            value = value
        )
    }

/**
 * Each item solution is mapped by NpsItemSolutionModel.toEntity, keeping list order.
 */
fun NpsSolution.toEntity() : NpsRequest =
    with(this) {
        NpsRequest(
            npsId = npsId,
            npsRequestId = npsRequestId,
            solutions = this.itemSolutions.map { it.toEntity() }
        )
    }

/**
 * responseType is sent as the enum constant's name, not through the label used by getByLabel when
 * reading.
 */
fun NpsItemSolutionModel.toEntity() : SolutionRequest =
    with(this) {
        SolutionRequest(
            questionId =questionId,
            responseType = responseType.name,
            value =value
        )
    }
