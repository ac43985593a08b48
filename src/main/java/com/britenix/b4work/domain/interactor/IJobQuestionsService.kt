/*
 * Contract for loading a job's questions and a company's Rgpd data through success and error
 * callbacks, plus onDestroy. createQuestionService builds a JobQuestionsService over the given
 * repository.
 */
package com.britenix.b4work.domain.interactor

import com.britenix.b4work.domain.dto.CompanyRgpd
import com.britenix.b4work.domain.dto.Question
import com.britenix.b4work.domain.repository.IJobQuestionsRepository

interface IJobQuestionsService {
    fun getJobQuestions(jobId: String, success: (List<Question>) -> Unit, error: () -> Unit)
    fun getCompanyRgpd(companyId: String, success: (CompanyRgpd) -> Unit, error: () -> Unit)
    fun onDestroy()

    companion object {
        fun createQuestionService(repository: IJobQuestionsRepository): IJobQuestionsService =
            JobQuestionsService(repository)
    }
}
