/*
 * Auth-aware contract that loads a job's questions and a company's Rgpd data, each as an RxJava
 * Observable keyed by a string id.
 */
package com.britenix.b4work.domain.repository

import com.britenix.b4work.domain.dto.CompanyRgpd
import com.britenix.b4work.domain.dto.Question
import com.britenix.b4work.domain.interactor.baseService.IAuthRepository
import io.reactivex.Observable

interface IJobQuestionsRepository: IAuthRepository {
    fun getJobQuestions(jobId: String): Observable<List<Question>>
    fun getCompanyRgpd(companyId: String): Observable<CompanyRgpd>
}
