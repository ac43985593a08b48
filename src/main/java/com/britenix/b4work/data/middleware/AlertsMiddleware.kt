/*
 * Turns alert-related Redux actions into network or taxonomy-repository calls and reports each
 * outcome by dispatching a matching success or error action. The middleware value inspects every
 * action, starts the matching request, and then always forwards the action to the next middleware.
 * Each request is subscribed with an error handler first, a success handler second and a
 * subscriber tag. Success handlers map transfer objects into domain alerts and taxonomies,
 * resolving labels through the taxonomy repository and company names from the store state.
 */
package com.britenix.b4work.data.middleware

import com.britenix.b4work.data.dto.AlertDto
import com.britenix.b4work.data.dto.CreateAlertRequest
import com.britenix.b4work.data.dto.EditAlertRequest
import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.data.redux.toFicha
import com.britenix.b4work.domain.dto.Alert
import com.britenix.b4work.domain.dto.AlertTaxonomy
import com.britenix.b4work.domain.dto.Taxonomy
import com.britenix.b4work.domain.dto.offer.JobReqPage
import com.britenix.b4work.domain.redux.CreateAlertAction
import com.britenix.b4work.domain.redux.CreateAlertErrorAction
import com.britenix.b4work.domain.redux.CreateAlertSuccessAction
import com.britenix.b4work.domain.redux.DeleteAlertAction
import com.britenix.b4work.domain.redux.DeleteAlertErrorAction
import com.britenix.b4work.domain.redux.DeleteAlertSuccessAction
import com.britenix.b4work.domain.redux.EditAlertAction
import com.britenix.b4work.domain.redux.EditAlertErrorAction
import com.britenix.b4work.domain.redux.EditAlertSuccessAction
import com.britenix.b4work.domain.redux.RequestAlertOffersAction
import com.britenix.b4work.domain.redux.RequestAlertOffersErrorAction
import com.britenix.b4work.domain.redux.RequestAlertOffersSuccessAction
import com.britenix.b4work.domain.redux.RequestAlertTaxonomiesAction
import com.britenix.b4work.domain.redux.RequestAlertTaxonomiesErrorAction
import com.britenix.b4work.domain.redux.RequestAlertTaxonomiesSuccessAction
import com.britenix.b4work.domain.redux.RequestAlertsAction
import com.britenix.b4work.domain.redux.RequestAlertsErrorAction
import com.britenix.b4work.domain.redux.RequestAlertsSuccessAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.domain.repository.ITaxonomyRepository

import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

/**
 * Holds the API service and the taxonomy repository used both for fetching and for resolving ids
 * to labels while mapping results.
 */
class AlertsMiddleware(private val service: ApiService, val taxonomyRepository: ITaxonomyRepository): BaseMiddleware() {

    /**
     * The request is only started here, and the action reaches next in the same pass. Actions that
     * match no branch pass through with no side effect.
     */
    val middleware: Middleware<RState> = { dispatch, state ->
        { next ->
            { action->
                when(action) {
                    is RequestAlertsAction -> requestAlerts( state, dispatch )
                    is RequestAlertTaxonomiesAction -> requestTaxonomies(dispatch)
                    is CreateAlertAction -> createAlert(action, dispatch, state)
                    is DeleteAlertAction -> deleteAlert( action, dispatch)
                    is EditAlertAction -> editAlert(action, dispatch)
                    is RequestAlertOffersAction-> requestOffers(action, dispatch)
                }
                next(action)
            }
        }
    }

    private fun requestOffers(action: RequestAlertOffersAction, dispatch: DispatchFunction) {
        // The page number is wrapped in JobReqPage as given, so page 0 requests the first page.
        service.getAlertOffers(action.id, JobReqPage(action.nextPage)).subscribeBy(
            { dispatch(RequestAlertOffersErrorAction) },
            {
                // The third argument is true for any page other than 0, for example false for
                // nextPage 0 and true for nextPage 2. Each job is converted with toFicha using the
                // taxonomy repository.
                dispatch(RequestAlertOffersSuccessAction(action.id, it.jobs.map { offer -> offer.toFicha(taxonomyRepository) }, action.nextPage!=0, it.pages))
            },
            subscriber = "REQUEST_ALERT_OFFERS"
        )
    }

    private fun editAlert(action: EditAlertAction, dispatch: DispatchFunction) {
        // A missing country sends a null country id. Provinces and areas are reduced to their ids,
        // so an empty selection sends empty lists.
        service.editAlert(action.alertId, EditAlertRequest.build(action.companyId, action.keyword, action.country?.id,
            action.provinces.map { it.id },
            action.areas.map { it.id },
            action.period )).subscribeBy(
                { dispatch(EditAlertErrorAction) },
                { dispatch(EditAlertSuccessAction(action.alertId)) },
                subscriber = "EDIT_ALERT "
                )
    }


    /**
     * Success carries no id, unlike the edit success, which passes alertId back.
     */
    private fun deleteAlert(action: DeleteAlertAction, dispatch: DispatchFunction) {
        service.deleteAlert(action.alertId).subscribeBy(
                { dispatch(DeleteAlertErrorAction) },
                { dispatch( DeleteAlertSuccessAction ) },
                subscriber = "DELETE_ALERT "
                )
    }

    /**
     * The success handler reads state() when the response arrives, not when the action was sent.
     * The !! throws if the store state is null at that moment.
     */
    private fun createAlert(action: CreateAlertAction, dispatch: DispatchFunction, state: () -> RState?) {
        service.createAlert(CreateAlertRequest.build(action.companyId, action.keyword, action.country?.id,
                action.provinces.map { it.id },
                action.areas.map { it.id },
                action.period )).subscribeBy(
                { dispatch(CreateAlertErrorAction) },
                { dispatch(CreateAlertSuccessAction(it.toDomain(state()!!))) },
            subscriber = "CREATE_ALERT")
    }

    private fun requestTaxonomies(dispatch: DispatchFunction) {
        taxonomyRepository.getFilterTaxonomies().subscribeBy(
                { dispatch(RequestAlertTaxonomiesErrorAction) },
                {
                    // child taxonomies of each country, keyed by country id
                    val countriesT = it.countryToxonomies.map { taxonomy ->  taxonomy.toAlertTaxonomy() }
                    // Province entries come from areaToxonomies, while the areasT map below is
                    // built from the country list.
                    val provincesT = it.areaToxonomies.map { taxonomy -> taxonomy.toAlertTaxonomy() }
                    // getChildTaxonomy is called synchronously once per country inside the success
                    // handler. associate keeps the last pair if a country id repeats.
                    val areasT: Map<Int, List<AlertTaxonomy>> = it.countryToxonomies.map { taxonomy -> taxonomy.id }.associate { id->
                        val tx = taxonomyRepository.getChildTaxonomy(id)
                        Pair(id, tx.map { taxonomy -> taxonomy.toAlertTaxonomy() })
                    }
                    // All three lists are sent together, so any failure before this point means no
                    // success action is dispatched.
                    dispatch(RequestAlertTaxonomiesSuccessAction(countriesT, provincesT, areasT))
                },
            subscriber = "GET_TAXONOMIES"
        )
    }

    private fun requestAlerts(state: () -> RState?, dispatch: DispatchFunction ) {

        // Without a store state or a selected company, nothing is requested and no error action is
        // dispatched either.
        state()?.companies?.selectedCompany?.companyId?.let {
            service.getCompanyAlerts(it).subscribeBy(
                    { dispatch(RequestAlertsErrorAction) },
                    { dispatch( RequestAlertsSuccessAction(it.map { alert -> alert.toDomain(state()!!) }) )},
                    "GET_ALERTS"
            )
        }
    }

    /**
     * An unknown companyId gives an empty company name, and blank keywords become null. Only the
     * first countryId is used, so an empty list yields no country. A null provinceId list becomes
     * empty, while areaId is mapped as is.
     */
    private fun AlertDto.toDomain(storeState: RState): Alert {
        return Alert(
                id,
                storeState.companies.companies.find{ company -> company.companyId == this.companyId }?.companyName ?: "",
                state.keywords.ifBlank {null},
                this.state.countryId.getOrNull(0)?.let { taxonomyRepository.getAlertTaxonomy(it) },
                this.state.provinceId?.map { taxonomyRepository.getAlertTaxonomy(it) } ?: emptyList(),
                this.state.areaId.map { taxonomyRepository.getAlertTaxonomy(it) },
                this.alert.period,
                this.viewed
        )
    }

    /**
     * Pairs the id with the text returned by getById for that id.
     */
    private fun ITaxonomyRepository.getAlertTaxonomy(id: Int): AlertTaxonomy {
        return AlertTaxonomy(id, this.getById(id))
    }

    private fun Taxonomy.toAlertTaxonomy(): AlertTaxonomy {
        // A null label becomes an empty string, so every AlertTaxonomy carries a non-null label.
        return AlertTaxonomy(id, label ?: "" )
    }

}

/**
 * These values equal the subscriber tags written inline in the methods above, including the
 * trailing spaces on the edit and delete tags.
 */
private const val GET_ALERTS = "GET_ALERTS"

private const val REQUEST_ALERT_OFFERS = "REQUEST_ALERT_OFFERS"

private const val GET_TAXONOMIES = "GET_TAXONOMIES"

private const val CREATE_ALERT = "CREATE_ALERT"

private const val EDIT_ALERT = "EDIT_ALERT "

private const val DELETE_ALERT = "DELETE_ALERT "
