/*
 * Turns NPS-related redux actions into calls on ApiService and dispatches success or error actions
 * with the results. The store passes each action through the curried middleware lambda, which
 * picks the matching private loader and then always forwards the action. Loaders read the current
 * RState through the state function to find the selected company. They use getCompany and
 * getJobTitle to attach company name, logo and job title to mapped models, and a missing company
 * yields empty strings rather than a failure. A successful send dispatches a list reload before
 * its own success action.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.data.entity.nps.response.AboutResponse
import com.britenix.b4work.data.entity.nps.response.DataResponse
import com.britenix.b4work.data.entity.nps.response.ModelResponse
import com.britenix.b4work.data.entity.nps.response.NpsListResponse
import com.britenix.b4work.data.entity.nps.response.NpsResponse
import com.britenix.b4work.data.entity.nps.response.QuestionResponse
import com.britenix.b4work.data.mapper.toEntity
import com.britenix.b4work.data.mapper.toModel
import com.britenix.b4work.data.mapper.toNewModel
import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.model.nps.NpsAboutType
import com.britenix.b4work.domain.model.nps.NpsResponseTypeEnum
import com.britenix.b4work.domain.model.nps.NpsSolution
import com.britenix.b4work.domain.redux.GetNpsAction
import com.britenix.b4work.domain.redux.GetNpsCompanyAction
import com.britenix.b4work.domain.redux.GetNpsDataListAction
import com.britenix.b4work.domain.redux.GetNpsDataListError
import com.britenix.b4work.domain.redux.GetNpsDataListSuccess
import com.britenix.b4work.domain.redux.GetNpsError
import com.britenix.b4work.domain.redux.GetNpsRequestDataListAction
import com.britenix.b4work.domain.redux.GetNpsRequestDataListSuccess
import com.britenix.b4work.domain.redux.GetNpsSuccess
import com.britenix.b4work.domain.redux.SendNpsResultAction
import com.britenix.b4work.domain.redux.SendNpsResultError
import com.britenix.b4work.domain.redux.SendNpsResultSuccess
import com.britenix.b4work.domain.redux.state.RState
import io.reactivex.Single
import org.rekotlin.Action

class NpsMiddleware(
    private val apiService: ApiService
) : BaseMiddleware() {

    /**
     * Curried as (dispatch, state) -> (next) -> (action); actions not matched by the when start no
     * request and are only forwarded.
     */
    val middleware = { dispatch: (Action) -> Unit,
                       state: () -> RState? ->
        { next: (Action) -> Unit ->
            { action: Action ->
                when (action) {
                    /*List NPS*/
                    is GetNpsRequestDataListAction -> getNpsRequestDataList(state, dispatch)
                    is GetNpsDataListAction -> getNpsList(state, dispatch, action.companyId)
                    /*Generic NPS*/
                    is GetNpsCompanyAction -> getNpsCompany(state, dispatch)
                    /*Simple NPS*/
                    is GetNpsAction -> getNps(state, action.npsRequestId, dispatch)
                    is SendNpsResultAction -> sendNpsResult(action.npsSolutionModel, action.companyId, dispatch)
                }
                // Runs for every action, after any request has only been started, so reducers see
                // the triggering action before its async result is dispatched.
                next(action)
            }
        }
    }

    /**
     * Does nothing when no company is selected; failures reuse GetNpsDataListError, so this load
     * and the list load report errors through the same action.
     */
    private fun getNpsRequestDataList(state: () -> RState?, dispatch: (Action) -> Unit) {
        // Inside this let, `it` is the company id, but inside the callbacks `it` is rebound to the
        // error or the response.
        state()?.companies?.selectedCompany?.companyId?.let {
            subscribeBy(
                observable = apiService.getNpsList(it),
                onError = { dispatch(GetNpsDataListError(it)) },
                onSuccess = {
                    dispatch(
                        GetNpsRequestDataListSuccess(
                            it.npsDataItems.map { npsNewModelDataResponse ->
                                npsNewModelDataResponse.toModel()
                            }
                        )
                    )
                },
                subscriber = SUBSCRIBER_GET_REQUEST_NPS
            )
        }
    }

    /**
     * Picks the source in order: a default selected company, then any other selected company, then
     * the action's companyId; with none of these, no request is made.
     */
    private fun getNpsList(state: () -> RState?, dispatch: (Action) -> Unit, companyId: String?) {
        // A default company uses getNpsRequest with a fixed company id, and that id is used to
        // look up the header company.
        if(state()?.companies?.selectedCompany?.isDefault == true) {
            getNpsListCompany(apiService.getNpsRequest(), "b4work", state, dispatch)
        } else {
            // getNpsListCompany returns Unit, so the run branch below is reached only when
            // selectedCompany is null.
            state()?.companies?.selectedCompany?.let {
                getNpsListCompany(apiService.getNpsList(it.companyId), it.companyId, state, dispatch)
            } ?: run {
                companyId?.let {
                    getNpsListCompany(apiService.getNpsList(it), it, state, dispatch)
                }
            }
        }
    }

    /**
     * The header company comes from the companyId argument, while each item resolves its own
     * company and job title from the item's companyId. This lets one list hold entries from
     * several companies.
     */
    private fun getNpsListCompany(request: Single<NpsListResponse>,
                                  companyId: String,
                                  state: () -> RState?,
                                  dispatch: (Action) -> Unit) {
        subscribeBy(
            observable = request,
            onError = { dispatch(GetNpsDataListError(it)) },
            onSuccess = {
                dispatch(
                    GetNpsDataListSuccess(
                        getCompany(state = state, companyId = companyId),
                        it.npsDataItems.map { npsNewModelDataResponse ->
                            val company = getCompany(state = state, companyId = npsNewModelDataResponse.companyId)
                            // A company missing from state gives empty name and logo, and a
                            // missing active inscription gives an empty job title.
                            npsNewModelDataResponse.toNewModel(
                                company.companyName,
                                company.smallLogoUrl,
                                getJobTitle(state = state, companyId = npsNewModelDataResponse.companyId)
                            )
                        }
                    )
                )
            },
            subscriber = SUBSCRIBER_GET_NPS_LIST
        )
    }

    /**
     * Reads the generic NPS of the selected company and does nothing when none is selected; the
     * company passed to the model is looked up by that same id.
     */
    private fun getNpsCompany(state: () -> RState?, dispatch: (Action) -> Unit) {
        state()?.companies?.selectedCompany?.companyId?.let { companyId ->
            subscribeBy(
                observable = apiService.getGenericCompanyNps(companyId),
                onError = { dispatch(GetNpsError(it)) },
                onSuccess = {
                    getCompany(state = state, companyId = companyId).let { ungrupedCompany ->
                        dispatch(
                            GetNpsSuccess(
                                ungrupedCompany,
                                it.toModel(ungrupedCompany)
                            )
                        )
                    }
                },
                subscriber = SUBSCRIBER_GET_NPS
            )
        }
    }

    /**
     * The company is taken from the response's requestData, not from the selected company, so an
     * NPS of any company in state gets its proper name.
     */
    private fun getNps(state: () -> RState?, npsRequestId: String, dispatch: (Action) -> Unit) {
        subscribeBy(
            observable = apiService.getNps(npsRequestId),
            onError = { dispatch(GetNpsError(it)) },
            onSuccess = {
                getCompany(state = state, companyId = it.requestData.companyId)
                    .let { ungrupedCompany ->
                        dispatch(
                            GetNpsSuccess(
                                ungrupedCompany,
                                it.toModel(ungrupedCompany)
                            )
                        )
                    }
            },
            subscriber = SUBSCRIBER_GET_NPS
        )
    }

    /*PUT-NPS-RESPONSES*/
    private fun sendNpsResult(npsSolutionModel: NpsSolution, companyId: String, dispatch: (Action) -> Unit) {
        // Success dispatches GetNpsDataListAction with no arguments first. This middleware handles
        // that action, so a list reload starts before SendNpsResultSuccess reaches the store.
        subscribeBy(
            observable = if(companyId.isNotBlank()) {
                // Any non-blank companyId, for example "42", sends the answers to that company's
                // generic endpoint.
                apiService.putGenericCompanyNps(companyId = companyId, npsRequest = npsSolutionModel.toEntity())
            } else {
                // An empty or whitespace-only companyId sends to the plain responses endpoint.
                apiService.putNpsResponses(npsSolutionModel.toEntity())
            },
            onError = { dispatch(SendNpsResultError(it)) },
            onSuccess = {
                dispatch(GetNpsDataListAction()) //TODO WHICH COMPANY NPS
                dispatch(SendNpsResultSuccess())
            },
            subscriber = SUBSCRIBER_SEND_NPS_RESULT
        )
    }

    // Falls back to an empty company carrying only the id when it is not in the state
    private fun getCompany(state: () -> RState?, companyId: String): CompanyUngruped =
        state()?.companies?.companies?.firstOrNull {
            // Only the first company with a matching id is used, and the comparison is exact
            // string equality.
            it.companyId == companyId
        } ?: CompanyUngruped(companyId, "", "", "", "", "", "")

    /**
     * Searches only active inscriptions and returns the job title of the first one for the
     * company; a null at any step in the path gives "".
     */
    private fun getJobTitle(state: () -> RState?, companyId: String): String =
        state()?.inscription?.activeInscriptions?.inscriptions?.firstOrNull {
            it.companyId == companyId
        }?.jobTitle ?: ""

    /**
     * Builds a fixed NpsResponse locally and dispatches GetNpsSuccess without any network call.
     * Its questions cover fulfillCondition values of true, false and null across both score types.
     */
    private fun getNpsCompanyTest(state: () -> RState?, dispatch: (Action) -> Unit) {
        val companyId = state()?.companies?.selectedCompany?.companyId ?: ""
        val npsResponse = NpsResponse(
            _npsId = "npsIDdd",
            _requestData = DataResponse(
                "NpsRequestId",
                "About",
                "AboutId",
                "Type",
                companyId
            ),
            _model = ModelResponse(
                "Hola confditofvkjmnfg",
                "I am the description",
                listOf(
                    QuestionResponse(
                        fulfillCondition = true,
                        _id = "1",
                        _responseType = NpsResponseTypeEnum.SCORE_1_TO_5.name,
                        _value = "TRUE ¿Te fue fácil buscar y encontrar la oferta?"
                    ),
                    QuestionResponse(
                        fulfillCondition = false,
                        _id = "2",
                        _responseType = NpsResponseTypeEnum.SCORE_1_TO_5.name,
                        _value = "FALSE ¿Te fue fácil buscar y encontrar la oferta?"
                    ),
                    QuestionResponse(
                        fulfillCondition = null,
                        _id = "3",
                        _responseType = NpsResponseTypeEnum.SCORE_0_TO_10.name,
                        _value = "NULL ¿Te fue fácil buscar y encontrar la oferta?"
                    ),
                    QuestionResponse(
                        fulfillCondition = null,
                        _id = "4",
                        _responseType = NpsResponseTypeEnum.SCORE_0_TO_10.name,
                        _value = "¿Te fue fácil buscar y encontrar la oferta?"
                    ),
                    QuestionResponse(
                        fulfillCondition = null,
                        _id = "4",
                        _responseType = NpsResponseTypeEnum.SCORE_1_TO_5.name,
                        _value = "¿Te fue fácil buscar y encontrar la oferta?"
                    )
                ),
                "Vemos que hace 1 semana que te has inscrito a Responsable de Desarrollo de Negocios (2 años de exp)"
            ),
            _about = AboutResponse(
                _aboutType = NpsAboutType.FULL_COMPANY.name,
                _companyName = "Company name",
                _jobTitle = "JobTitle",
            ),
            version = 1
        )
        // Same mapping and dispatch as getNps, with the company id taken from the selected company
        // or "" when none is selected.
        getCompany(state = state, companyId = npsResponse.requestData.companyId)
            .let { ungrupedCompany ->
                dispatch(
                    GetNpsSuccess(
                        ungrupedCompany,
                        npsResponse.toModel(ungrupedCompany)
                    )
                )
            }
    }

    /**
     * Reports success at once without calling the API.
     */
    private fun sendNpsResultTest(npsSolutionModel: NpsSolution, dispatch: (Action) -> Unit) {
        dispatch(SendNpsResultSuccess())
    }

    /**
     * Keys passed to subscribeBy, one per kind of request; getNps and getNpsCompany share
     * SUBSCRIBER_GET_NPS.
     */
    private companion object {
        @Deprecated("")
        const val SUBSCRIBER_GET_NPS_LIST = "subscriber:getNpsList"
        @Deprecated("")
        const val SUBSCRIBER_GET_REQUEST_NPS = "subscriber:getRequestNpsList"
        @Deprecated("")
        const val SUBSCRIBER_GET_NPS = "subscriber:getNps"
        @Deprecated("")
        const val SUBSCRIBER_SEND_NPS_RESULT = "subscriber:GetNpsResult"
    }
}
