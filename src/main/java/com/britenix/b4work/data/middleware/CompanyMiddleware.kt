/*
 * Turns ReKotlin store actions about companies into network calls through the api service and
 * dispatches the results back as new actions. The middleware lambda picks a handler by action
 * type. Each handler passes a request, an error callback, a success callback and a string key to
 * the inherited subscribeBy. Some result actions, such as GetCompanyBranding and
 * BindOnBoardingDataLoaded, are handled again by this same middleware when they go back through
 * dispatch, so one request can chain into another. Results are mapped to models with the taxonomy
 * repository, and the selected company id is read from the local repository.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.data.entity.company.response.CompanyResponse
import com.britenix.b4work.data.mapper.toCompanyModel
import com.britenix.b4work.data.mapper.toEntity
import com.britenix.b4work.data.mapper.toModel
import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.data.redux.toFicha
import com.britenix.b4work.data.redux.toModel
import com.britenix.b4work.domain.dto.CompanySelector
import com.britenix.b4work.domain.dto.HomeData
import com.britenix.b4work.domain.dto.InscriptionType
import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.domain.dto.isClosedScope
import com.britenix.b4work.domain.dto.offer.FilterParam
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.model.company.CompanyBrandingRequest
import com.britenix.b4work.domain.model.searchCompany.SearchCompanyModel
import com.britenix.b4work.domain.redux.AddChannelAction
import com.britenix.b4work.domain.redux.AddChannelSuccessAction
import com.britenix.b4work.domain.redux.ApplySuccessAction
import com.britenix.b4work.domain.redux.BindOnBoardingDataLoaded
import com.britenix.b4work.domain.redux.BindOnboardingDismissedAction
import com.britenix.b4work.domain.redux.ConfirmPrivacyPolicySuccessAction
import com.britenix.b4work.domain.redux.CompanyInfoLoadedAction
import com.britenix.b4work.domain.redux.GenericErrorAction
import com.britenix.b4work.domain.redux.GetBindOnboardingDataAction
import com.britenix.b4work.domain.redux.GetCompaniesWithSettingAction
import com.britenix.b4work.domain.redux.GetCompaniesWithSettingSuccessAction
import com.britenix.b4work.domain.redux.GetCompanyBranding
import com.britenix.b4work.domain.redux.GetCompanyHomeData
import com.britenix.b4work.domain.redux.GetCompanyInfoAction
import com.britenix.b4work.domain.redux.HomeCompanyDataByIdLoadedAction
import com.britenix.b4work.domain.redux.HomeDataLoadedAction
import com.britenix.b4work.domain.redux.HomeErrorAction
import com.britenix.b4work.domain.redux.ITAAcceptSuccessAction
import com.britenix.b4work.domain.redux.InscriptionChangeCompanyAction
import com.britenix.b4work.domain.redux.InviteToApplyOfferLoaded
import com.britenix.b4work.domain.redux.RemoveChannelAction
import com.britenix.b4work.domain.redux.RemoveChannelSuccessAction
import com.britenix.b4work.domain.redux.RequestCompanyLogos
import com.britenix.b4work.domain.redux.RequestSelectorInformationAction
import com.britenix.b4work.domain.redux.SearchChannelAction
import com.britenix.b4work.domain.redux.SearchChannelErrorAction
import com.britenix.b4work.domain.redux.SearchChannelLoadedAction
import com.britenix.b4work.domain.redux.SelectedCompanyDataLoaded
import com.britenix.b4work.domain.redux.SelectorLoadedAction
import com.britenix.b4work.domain.redux.UpdateCompanyLogos
import com.britenix.b4work.domain.redux.UpdateFilterHomeAction
import com.britenix.b4work.domain.redux.UpdateSelectedCompanyAction
import com.britenix.b4work.domain.redux.state.PrivacyPolicyState
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.domain.repository.ITaxonomyRepository
import com.britenix.b4work.domain.repository.LocalRepository

import org.rekotlin.Action

class CompanyMiddleware(
    private val apiService: ApiService,
    private val localRepository: LocalRepository,
    private val taxRepo: ITaxonomyRepository
) : BaseMiddleware() {

    /**
     * String keys given to subscribeBy for each kind of request; SELECTED_COMPANY_ID is instead
     * the key read from the local repository in getSelectedCompanyId.
     */
    private companion object {
        const val SELECTED_COMPANY_ID = "SELECTED_COMPANY_ID"
        const val GET_HOME_DATA = "GET_HOME_DATA"
        const val GET_HOME_BY_COMPANY = "GET_HOME_BY_COMPANY"
        const val GET_SEARCH_CHANNEL = "GET_SEARCH_CHANNEL"
        const val ADD_CHANNEL = "ADD_CHANNEL"
        const val REMOVE_CHANNEL = "REMOVE_CHANNEL"
        const val SET_COMPANY_VIEWED = "SET_COMPANY_VIEWED"
        const val GET_COMPANY_INFO = "GET_COMPANY_INFO"
        const val GET_COMPANIES_WIT_SETTINGS = "ADD_CHANNEL"
        const val GET_ONBOARDING_DATA = "GET_ONBOARDING_DATA"
        const val GET_LOGOS = "GET_LOGOS"
    }

    /**
     * Curried ReKotlin middleware signature: (dispatch, getState) -> next -> action. The state
     * getter is ignored, so every decision depends only on the action's own fields.
     */
    val middleware: ((Action) -> Unit, () -> RState?) -> (((Action) -> Unit) -> (Action) -> Unit) =
        { dispatch, _ ->
            { next ->
                { action ->
                    when (action) {
                        is RequestCompanyLogos -> requestLogos(action, dispatch)
                        is UpdateSelectedCompanyAction -> fetchCompanyData(action.company, dispatch)
                        is GetCompanyInfoAction -> {
                            // Both requests start independently: the home data for the company and
                            // its info modules. Their result actions may arrive in either order.
                            fetchCompanyData(action.company, dispatch)
                            getCompanyInfo(action.company.companyId, dispatch)
                        }
                        is GetCompanyHomeData -> fetchCompanyData(action.company, dispatch)
                        is ITAAcceptSuccessAction -> fetchCompanyData(action.companyId, dispatch)
                        is ApplySuccessAction -> fetchCompanyData(action.companyId, dispatch)
                        is GetCompanyBranding -> getHomeCompanyData(dispatch)
                        is InviteToApplyOfferLoaded -> getHomeCompanyDataById(action.job.companyId, dispatch)
                        is InscriptionChangeCompanyAction -> getHomeCompanyDataById(action.companyId, dispatch)
                        is BindOnBoardingDataLoaded -> getHomeCompanyDataById(action.lastInscription.companyId, dispatch)
                        is GetBindOnboardingDataAction -> getBindOnboardingData(dispatch)
                        is SearchChannelAction -> searchChannels(action.searchCompany, dispatch)
                        is AddChannelAction -> addChannel(action.companyId, dispatch)
                        is RemoveChannelAction -> removeChannel(action.companyId, dispatch)
                        is GetCompaniesWithSettingAction -> getCompaniesWithSettings(dispatch)
                    }
                    // Called for every action, handled or not, right after the requests are
                    // started. Reducers therefore see the original action before any result action
                    // produced by the async callbacks.
                    next(action)
                }
            }
        }

    /**
     * Errors are dropped, so a failed request dispatches nothing and the previous list stays in
     * the state.
     */
    fun getCompaniesWithSettings(dispatch: (Action) -> Unit) {
        subscribeBy(
            apiService.getCompaniesWithSettings(),
            {/*ignore error*/},
            {
                // Each company response is mapped to a model; an empty list still dispatches a
                // success action with no companies.
                dispatch(GetCompaniesWithSettingSuccessAction(it.companies.map(CompanyResponse::toModel)))
            },
            ADD_CHANNEL
        )
    }

    /**
     * The dispatched success carries the requested companyId and not any server response, so the
     * reducer updates by id. Failures are silently ignored.
     */
    fun addChannel(companyId: String, dispatch: (Action) -> Unit) {
        subscribeBy(
            apiService.addCompany(companyId),
            {/*ignore error*/},
            { dispatch(AddChannelSuccessAction(companyId)) },
            ADD_CHANNEL
        )
    }

    fun removeChannel(companyId: String, dispatch: (Action) -> Unit) {
        subscribeBy(
            apiService.deleteCompany(companyId),
            {/*ignore error*/},
            { dispatch(RemoveChannelSuccessAction(companyId)) },
            REMOVE_CHANNEL
        )
    }

    /**
     * The page number travels with both outcomes so the reducer can place results. The last
     * argument marks page 0 as a fresh search and any page above 0 as a continuation, e.g.
     * currentPage 2 gives true.
     */
    fun searchChannels(searchCompany: SearchCompanyModel, dispatch: (Action) -> Unit) {
        subscribeBy(
            apiService.getSearchedCompanies(searchCompany.toEntity()),
            {
                dispatch(SearchChannelErrorAction(it, searchCompany.currentPage))
            },
            {
                dispatch(SearchChannelLoadedAction(searchCompany.currentPage, it.companies.map(CompanyResponse::toModel), searchCompany.currentPage > 0))
            },
            GET_SEARCH_CHANNEL
        )
    }

    /**
     * Errors are ignored, so logos that fail to load keep their old value.
     */
    fun requestLogos(action: RequestCompanyLogos, dispatch: (Action) -> Unit) {
        subscribeBy(
            apiService.getCompanyBrandings(CompanyBrandingRequest(action.ids)),
            {},
            {
                // Brandings are paired with the requested ids by position. If the response is
                // shorter than action.ids, zip drops the extra ids; for example, 3 ids and 2
                // brandings give 2 models.
                val dispatchList = action.ids.zip(it) { id, companyBranding ->
                    companyBranding.toCompanyModel(id)
                }

                dispatch(UpdateCompanyLogos(dispatchList))
            },
            GET_LOGOS
        )
    }

    /**
     * Every outcome ends in another action. A failure or an incomplete response falls back to
     * GetCompanyBranding, which this middleware turns into getHomeCompanyData.
     */
    fun getBindOnboardingData(dispatch: (Action) -> Unit){
        subscribeBy(
            apiService.getOnboarding(),
            {
                dispatch(GetCompanyBranding)
            },
            {
                val lastInscription = it.lastInscription
                val branding = it.branding
                if(lastInscription != null && branding != null){
                    // BindOnBoardingDataLoaded comes back into this middleware and triggers
                    // getHomeCompanyDataById for the inscription's company.
                    dispatch(BindOnBoardingDataLoaded(lastInscription.toDto(null), branding))
                } else {
                    dispatch(GetCompanyBranding)
                    // Dispatched after GetCompanyBranding, so the general home load is already
                    // requested when onboarding is dismissed.
                    dispatch(BindOnboardingDismissedAction)
                }
            },
            GET_ONBOARDING_DATA
        )
    }

    /**
     * A null company or one already viewed skips the viewed call. The home data load below runs in
     * every case.
     */
    private fun fetchCompanyData(company: CompanyUngruped?, dispatch: (Action) -> Unit) {
        if(company != null && !company.viewed) {
            subscribeBy(
                apiService.setCompanyViewed(company.companyId),
                {},
                {
                    // After the company is marked viewed, the selector is requested again so that
                    // unread counts can refresh.
                    dispatch(RequestSelectorInformationAction)
                },
                SET_COMPANY_VIEWED
            )
        }
        // A null company becomes an empty id, which the String overload routes to the general
        // home.
        fetchCompanyData(company?.companyId ?: "", dispatch)
    }

    private fun fetchCompanyData(companyId: String, dispatch: (Action) -> Unit){
        // A blank id or the "b4work" id both mean "no specific company". For example, "" or
        // "b4work" load the general home, while any other id loads that company's home.
        if (companyId.isNotBlank() && companyId != "b4work") {
            getSelectedCompanyById(companyId, dispatch)
        } else {
            getHomeCompanyData(dispatch)
        }
    }

    /**
     * This is the general home, not tied to a company. On error it reports a default company
     * together with the throwable.
     */
    fun getHomeCompanyData(dispatch: (Action) -> Unit) {
        subscribeBy(
            apiService.getHome(),
            { dispatch(HomeErrorAction(CompanyUngruped.default(), it)) },
            {
                // Order matters to reducers: the home data, then the selector counts, then the
                // filter taxonomy. All three come from the same response.
                dispatch(homeDataLoaded(it))
                dispatch(selectorLoaded(it.selector))
                addFilterParamToCompany(it.jobsFilter.filter, dispatch)
            },
            GET_HOME_DATA
        )
    }

    /** Obtiene los datos de la empresa seleccionada
     *
     * */
    private fun getSelectedCompanyById(companyId: String, dispatch: (Action) -> Unit) {
        subscribeBy(
            apiService.getHomeByCompany(companyId),
            { dispatch(HomeErrorAction(CompanyUngruped.default(), it)) },
            {
                // The inscription and offers are computed once here and again inside
                // homeDataLoaded from the same response.
                val (lastInscription, userOffers) = handleCompanyLastInscriptionAndOffers(it)

                // The requested companyId is passed as the fallback for the stored selected id.
                dispatch(homeDataLoaded(it, companyId))
                dispatch(SelectedCompanyDataLoaded(lastInscription, userOffers))
                dispatch(selectorLoaded(it.selector))

                // Only the exact value 0 dispatches the privacy confirmation; any other value
                // leaves the policy state unchanged.
                if (it.selector.showB4WPP == 0) {
                    dispatch(ConfirmPrivacyPolicySuccessAction)
                }

                addFilterParamToCompany(it.jobsFilter.filter, dispatch)
            },
            GET_HOME_BY_COMPANY
        )
    }

    /** Obtiene los datos de la empresa por id
     *
     * */
    fun getHomeCompanyDataById(companyId: String, dispatch: (Action) -> Unit) {
        // Unlike fetchCompanyData, the company is marked viewed here without checking its viewed
        // flag. This request runs in parallel with the home request below, and its errors are
        // ignored.
        subscribeBy(
            apiService.setCompanyViewed(companyId),
            {},
            {
                dispatch(RequestSelectorInformationAction)
            },
            SET_COMPANY_VIEWED
        )

        subscribeBy(
            apiService.getHomeByCompany(companyId),
            { dispatch(HomeErrorAction(CompanyUngruped.default(), it)) },
            {

                val closedScope = it.selector.isClosedScope()
                val companyDefault = CompanyUngruped.default(closedScope)
                val (lastInscription, userOffers) = handleCompanyLastInscriptionAndOffers(it)
                val selectedCompanies = it.selector.companies.map { compUngrouped -> compUngrouped.toModel() }

                // The company-specific result is dispatched first, and then a general
                // HomeDataLoadedAction is built from the same data with the default "b4work"
                // fallback id.
                dispatch(
                    HomeCompanyDataByIdLoadedAction(
                        lastInscription = lastInscription,
                        jobs = userOffers,
                        companies = selectedCompanies,
                        selectedCompanyId = companyId,
                        closeScope = closedScope,
                        defaultCompany = companyDefault
                    ))

                dispatch(homeDataLoaded(it))
                dispatch(selectorLoaded(it.selector))

                addFilterParamToCompany(it.jobsFilter.filter, dispatch)
            },
            GET_HOME_BY_COMPANY
        )
    }

    /**
     * Builds the action without dispatching it. The default company's publishedJobs is copied from
     * the selector before the action is built.
     */
    private fun homeDataLoaded(homeData: HomeData, selectedCompanyId: String = "b4work"): HomeDataLoadedAction {
        val closedScope = homeData.selector.isClosedScope()
        val companyDefault = CompanyUngruped.default(closedScope)

        companyDefault.publishedJobs = homeData.selector.publishedJobs

        val companyId = getSelectedCompanyId(selectedCompanyId)

        val (lastInscription, userOffers) = handleCompanyLastInscriptionAndOffers(homeData)
        val selectedCompanies = homeData.selector.companies.map { it.toModel() }

        return HomeDataLoadedAction(
            lastInscription = lastInscription,
            jobs = userOffers,
            companies = selectedCompanies,
            closeScope = closedScope,
            selectedCompanyId = companyId,
            defaultCompany = companyDefault
        )
    }

    /**
     * When the policy is neither accepted nor in closed scope, one extra unseen item is counted.
     * For example, 3 unseen channels with the policy pending and an open scope gives 4, and with
     * the policy accepted it stays 3.
     */
    fun selectorLoaded(selector: CompanySelector): SelectorLoadedAction {
        val hasSeenB4WPP = selector.showB4WPP == PrivacyPolicyState.AcceptedState.ACCEPTED.getValue()
        val isPrivacyPolicyRequired = hasSeenB4WPP || selector.isClosedScope()
        val notSeen = if (isPrivacyPolicyRequired) selector.notViewedChannels else selector.notViewedChannels + 1
        return SelectorLoadedAction(selector.companies.size, notSeen)
    }

    /**
     * Keeps only the entries whose value is a list starting with a Double, which is how Gson
     * decodes JSON numbers into Map<String, Any>. For example, "k" -> [12.0] becomes
     * FilterParam(taxRepo.getById(12), 12). Non-list values, empty lists and non-number first
     * items are skipped, and a null map dispatches an empty filter.
     */
    fun addFilterParamToCompany(map: Map<String, Any>?, dispatch: (Action) -> Unit) {
        val filterParamMap = mutableMapOf<String, FilterParam>()
        map?.forEach { (key, value) ->
            val parent = (value as? List<*>)?.firstOrNull() as? Double
            val id = parent?.toInt() ?: -1
            if (id != -1) {
                val taxonomyObject = taxRepo.getById(id)
                val filterParam = FilterParam(taxonomyObject, id)
                filterParamMap[key] = filterParam
            }
        }
        filterParamMap.toMap()
        dispatch(UpdateFilterHomeAction(filterParamMap))
    }

    /**
     * Reads the stored SELECTED_COMPANY_ID entry, passing the given id as the second argument.
     */
    private fun getSelectedCompanyId(companyId: String): String {
        return localRepository.getGson(SELECTED_COMPANY_ID, companyId)
    }

    /**
     * A missing last inscription gives null. The publication status is turned into an
     * InscriptionType only when an inscription exists. Each job is mapped with the taxonomy
     * repository, so taxonomy lookups happen here.
     */
    private fun handleCompanyLastInscriptionAndOffers(homeData: HomeData): Pair<InscriptionViewDto?, List<Offer>>{
        val lastInscription = homeData.lastInscription?.toDto(
            InscriptionType.fromPublicationStatus(
                homeData.jobPublicationStatus
            )
        )
        val userOffers = homeData.companyJobs.map { jobResponse -> jobResponse.toFicha(taxRepo) }

        return Pair(lastInscription, userOffers)
    }

    fun getCompanyInfo(
        companyId: String,
        dispatch: (Action) -> Unit
    ) {
        // Unlike the home loads, a failure here is reported as a GenericErrorAction and not as a
        // HomeErrorAction.
        subscribeBy(
            apiService.getCompanyInfo(companyId),
            {
                dispatch(GenericErrorAction(it))
            },
            {
                dispatch(CompanyInfoLoadedAction(it.infoModules))
            },
            GET_COMPANY_INFO
        )
    }
}
