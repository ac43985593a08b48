/*
 * Fetches a job's questions or a company's Rgpd data from the repository on the io scheduler. It
 * delivers the result to the caller's callbacks on the main thread.
 */
package com.britenix.b4work.domain.interactor

import com.britenix.b4work.domain.dto.CompanyRgpd
import com.britenix.b4work.domain.dto.Question
import com.britenix.b4work.domain.interactor.baseService.AuthService
import com.britenix.b4work.domain.repository.IJobQuestionsRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class JobQuestionsService(val repository: IJobQuestionsRepository) : AuthService(repository), IJobQuestionsService {

    override fun getJobQuestions(jobId: String, success: (List<Question>) -> Unit, error: () -> Unit) {
        execute {
            // takeUntil ends the stream once disposeBag emits, after which neither callback runs.
            // Failures reach error() without their Throwable.
            repository
                .getJobQuestions(jobId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(disposeBag)
                .subscribe({ success(it) }, { error() })
        }
    }

    /**
     * Same pipeline as getJobQuestions, keyed by company id instead of job id.
     */
    override fun getCompanyRgpd(companyId: String, success: (CompanyRgpd) -> Unit, error: () -> Unit) {
        execute {
            repository
                .getCompanyRgpd(companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(disposeBag)
                .subscribe({ success(it) }, { error() })
        }
    }
}
