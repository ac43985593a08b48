/*
 * Fetches a job's questions and a company's Rgpd record by id, straight from INetworkGateWay. The
 * only other behaviour is the token and stored-account handling inherited from AuthRepository.
 */
package com.britenix.b4work.data.repositories

import com.britenix.b4work.data.network.INetworkGateWay
import com.britenix.b4work.domain.dto.CompanyRgpd
import com.britenix.b4work.domain.dto.Question
import com.britenix.b4work.domain.repository.IJobQuestionsRepository

import io.reactivex.Observable

class QuestionRepository(private val gateWay: INetworkGateWay) : AuthRepository(gateWay), IJobQuestionsRepository {
    override fun getJobQuestions(jobId: String): Observable<List<Question>> {
        return gateWay.getJobQuestions(jobId)
    }

    override fun getCompanyRgpd(companyId: String): Observable<CompanyRgpd> {
        return gateWay.getCompanyRgpd(companyId)
    }
}
