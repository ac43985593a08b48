package com.britenix.b4work.newcode.presentation.presenters

import com.britenix.b4work.domain.interactor.IJobQuestionsService
import com.britenix.b4work.newcode.presentation.base.BasePresenter

/**
 * Loads the offer's questions, then the company's RGPD; a missing RGPD still shows the questions.
 */
class GetJobQuestionsPresenter(
    private val view: GetJobQuestionsView,
    private val service: IJobQuestionsService
) : BasePresenter(view) {

    override fun start() {
        service.getJobQuestions(view.jobId, { questions ->
            service.getCompanyRgpd(view.companyId,
                { view.showQuestions(questions, it) },
                { view.showQuestions(questions, null) })
        }, { view.showQuestionsError() })
    }

    override fun stop() {
        service.onDestroy()
        super.stop()
    }
}
