/*
 * Gives the presenter the job and company ids to query. It shows the questions with an optional
 * company RGPD, or an error.
 */
package com.britenix.b4work.newcode.presentation.presenters

import com.britenix.b4work.domain.dto.CompanyRgpd
import com.britenix.b4work.domain.dto.Question
import com.britenix.b4work.newcode.presentation.base.BaseView

interface GetJobQuestionsView : BaseView {
    val jobId: String
    val companyId: String
    fun showQuestions(questions: List<Question>, companyRgpd: CompanyRgpd?)
    fun showQuestionsError()
}
