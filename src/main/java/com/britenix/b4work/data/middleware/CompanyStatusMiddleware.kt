/*
 * Middleware that reacts to company-status request actions by fetching the status for the company
 * chosen in the current state. It then dispatches a success action carrying the status and that
 * id. The incoming action is always passed on to next. Each request is tracked under the constant
 * key followed by the company id.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.domain.redux.RequestAllCompaniesStatusAction
import com.britenix.b4work.domain.redux.RequestCompanyStatusAction
import com.britenix.b4work.domain.redux.RequestCompanyStatusSuccessAction
import com.britenix.b4work.domain.redux.state.RState
import org.rekotlin.Action

typealias CompanyStatusAction = (Action) -> Unit
typealias CompanyStatusState = () -> RState?

class CompanyStatusMiddleware(val service: ApiService): BaseMiddleware() {
    companion object {
        const val GET_COMPANY_STATUS = "GET_COMPANY_STATUS"
        private const val DEFAULT_COMPANY = "0"
    }

    val middleware: (dispatch: CompanyStatusAction, state: CompanyStatusState) -> ((Action) -> Unit) -> (Action) -> Unit =
            { dispatch, state ->
                { next ->
                    { action ->
                        when (action) {
                            is RequestCompanyStatusAction, RequestAllCompaniesStatusAction-> {
                                requestCompanyStatus(dispatch, getRealCurrentCompanyId(state.invoke()))
                            }
                        }
                        // Runs right after the request starts, so reducers see the request action
                        // before the success action posted later to the main thread.
                        next(action)
                    }
                }
            }

    private fun requestCompanyStatus(dispatch: CompanyStatusAction, company: String) {
        // Errors are swallowed, so a failed request dispatches nothing.
        service.getCompanyStatus(company).subscribeBy(
                onError = { _ -> },
                onSuccess = { companyStatus -> dispatch(RequestCompanyStatusSuccessAction(companyStatus, company)) },
                subscriber = "$GET_COMPANY_STATUS$company")
    }

    private fun getRealCurrentCompanyId(state: RState?): String {
        // The default-company flag wins even when a company is selected; a null state or selection
        // falls through to "0".
        return if (state?.companies?.isDefaultCompany == true) {
            DEFAULT_COMPANY
        } else {
            state?.companies?.selectedCompany?.companyId ?: DEFAULT_COMPANY
        }
    }
}
