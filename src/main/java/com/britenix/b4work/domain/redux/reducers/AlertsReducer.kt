/*
 * Turns rekotlin actions into a new AlertsState by running domainReducer and then errorReducer on
 * its result, so hasError is settled after the domain fields change. Success actions raise
 * one-shot flags (creationSuccess, editSuccess, deletionSuccess) that the matching Managed actions
 * lower again. Offers are cached per alert id as AlertOfferPagination; offer requests either
 * replace or extend an entry, while edits and single-offer removals prune the cache. Actions that
 * no branch matches return the state unchanged.
 */
package com.britenix.b4work.domain.redux.reducers

import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.redux.AlertsErrorManagedAction
import com.britenix.b4work.domain.redux.CreateAlertErrorAction
import com.britenix.b4work.domain.redux.CreateAlertSuccessAction
import com.britenix.b4work.domain.redux.CreateAlertSuccessManagedAction
import com.britenix.b4work.domain.redux.DeleteAlertErrorAction
import com.britenix.b4work.domain.redux.DeleteAlertSuccessAction
import com.britenix.b4work.domain.redux.DeleteAlertSuccessManagedAction
import com.britenix.b4work.domain.redux.EditAlertErrorAction
import com.britenix.b4work.domain.redux.EditAlertSuccessAction
import com.britenix.b4work.domain.redux.EditAlertSuccessManagedAction
import com.britenix.b4work.domain.redux.RemoveOfferFromAlerts
import com.britenix.b4work.domain.redux.RequestAlertOffersErrorAction
import com.britenix.b4work.domain.redux.RequestAlertOffersSuccessAction
import com.britenix.b4work.domain.redux.RequestAlertTaxonomiesErrorAction
import com.britenix.b4work.domain.redux.RequestAlertTaxonomiesSuccessAction
import com.britenix.b4work.domain.redux.RequestAlertsErrorAction
import com.britenix.b4work.domain.redux.RequestAlertsSuccessAction
import com.britenix.b4work.domain.redux.RequestCompanyStatusSuccessAction
import com.britenix.b4work.domain.redux.UpdateLocalAlertsBadge
import com.britenix.b4work.domain.redux.state.AlertOfferPagination
import com.britenix.b4work.domain.redux.state.AlertsState
import org.rekotlin.Action

fun alertsReducer(action: Action, state: AlertsState): AlertsState {
    return errorReducer(action, domainReducer(action, state))
}

private fun domainReducer(action: Action, state: AlertsState): AlertsState {
    // Each branch returns a copy and leaves the input untouched. Edit success drops only that
    // alert's cached offers, and delete success only sets its flag, so the alerts list itself
    // changes only through a later RequestAlertsSuccessAction.
    return when (action) {
        is RequestAlertsSuccessAction -> state.copy(alerts = action.alerts)
        is CreateAlertSuccessAction -> state.copy(
            alerts = state.alerts.plus(action.alert),
            creationSuccess = true
        )
        is EditAlertSuccessAction -> state.copy(
            alertOffers = removeAlertOffers(action.alertId, state.alertOffers),
            editSuccess = true
        )
        is DeleteAlertSuccessAction -> state.copy(deletionSuccess = true)
        is RequestCompanyStatusSuccessAction -> state.copy(
            showBadge = action.companyStatus.newAlerts,
            companiesWithAlerts = computeCompanyWithAlerts(state, action)
        )
        is RequestAlertTaxonomiesSuccessAction -> {
            val countries = action.countries
            val areas = action.areas
            state.copy(
                countries = countries,
                provinces = action.provinces,
                areas = areas
            )
        }
        is CreateAlertSuccessManagedAction -> state.copy(creationSuccess = false)
        is EditAlertSuccessManagedAction -> state.copy(editSuccess = false)
        is DeleteAlertSuccessManagedAction -> state.copy(deletionSuccess = false)
        is RequestAlertOffersSuccessAction -> state.copy(
            alertOffers = state.computeOffersMap(action)
        )
        is RemoveOfferFromAlerts -> state.copy(
            alertOffers = removeOfferFromMap(action.id, state.alertOffers)
        )
        is UpdateLocalAlertsBadge -> {
            // Only the alert with a matching id is marked viewed; an unknown id leaves every item
            // as it was.
            val alerts = state.alerts.map {
                when (action.alertId) {
                    it.id -> it.copy(viewed = true)
                    else -> it
                }
            }
            // The badge is recomputed locally and replaces any value set from
            // companyStatus.newAlerts. With alert a viewed and alert b not, marking b gives false,
            // while an unknown id keeps it true.
            state.copy(
                alerts = alerts,
                showBadge = alerts.any { !it.viewed }
            )
        }
        else -> state
    }
}

/**
 * Adds the company id when its alert notifications are active and removes it otherwise. For
 * example, ["a","b"] with "a" active stays ["a","b"], and with "a" inactive it becomes ["b"].
 */
fun computeCompanyWithAlerts(
    state: AlertsState,
    action: RequestCompanyStatusSuccessAction
): List<String> = if (action.companyStatus.alertStatus.alertsNotificationsActive) {
    // List `+` appends even if the id is present, so distinct() keeps one copy for `-` to remove.
    (state.companiesWithAlerts + action.companyId).distinct()
} else {
    state.companiesWithAlerts - action.companyId
}

private fun removeAlertOffers(
    alertId: String,
    offers: Map<String, AlertOfferPagination>
): Map<String, AlertOfferPagination> {
    // Drops the alert's whole pagination entry, with its page counters, and keeps the entries of
    // all other alerts.
    return offers.filter { it.key != alertId }
}

fun removeOfferFromMap(
    id: String,
    alertOffers: Map<String, AlertOfferPagination>
): Map<String, AlertOfferPagination> {
    // Removes the offer from every alert's list, not just one alert's list, and leaves currentPage
    // and maxPages as they were.
    return alertOffers.mapValues {
        it.value.copy(offers = it.value.offers.filter { offer -> offer.id != id })
    }
}

/**
 * With append and a stored currentPage of 2, the page becomes 3 and the new offers follow the old
 * ones. With no stored entry, append gives page 1. Without append, the page resets to 0 and only
 * the new offers are kept. maxPages always comes from action.pages.
 */
private fun AlertsState.computeOffersMap(
    action: RequestAlertOffersSuccessAction
): Map<String, AlertOfferPagination> =
    replace(
        alertOffers,
        action.alertId,
        AlertOfferPagination(
            offers = computeOfferList(action, alertOffers),
            currentPage = // compute new page
                if (action.append) (alertOffers[action.alertId]?.currentPage ?: 0) + 1
                else 0,
            maxPages = action.pages
        )
    )

private fun computeOfferList(
    action: RequestAlertOffersSuccessAction,
    pagination: Map<String, AlertOfferPagination>
): List<Offer> = if (action.append) {
    // When there is no entry yet, orEmpty makes the first append equal to the new offers alone.
    pagination[action.alertId]?.offers.orEmpty() + action.offers
} else {
    action.offers
}

/**
 * Removing the key before adding it moves the updated entry to the end of the map's iteration
 * order, whereas a plain + would keep it in its old position.
 */
private fun replace(
    map: Map<String, AlertOfferPagination>,
    key: String,
    value: AlertOfferPagination
) = map - key + (key to value)

private fun errorReducer(action: Action, state: AlertsState): AlertsState {
    return when {
        // Any failed alerts request raises hasError, and it stays raised until one of the actions
        // in the next branch arrives.
        action is RequestAlertsErrorAction || action is CreateAlertErrorAction ||
        action is RequestAlertTaxonomiesErrorAction || action is EditAlertErrorAction ||
        action is DeleteAlertErrorAction || action is RequestAlertOffersErrorAction ->
            state.copy(hasError = true)
        // Only these actions clear the error. RequestCompanyStatusSuccessAction,
        // RemoveOfferFromAlerts and UpdateLocalAlertsBadge, among others, leave hasError as it is.
        action is RequestAlertsSuccessAction || action is CreateAlertSuccessAction ||
        action is AlertsErrorManagedAction || action is RequestAlertTaxonomiesSuccessAction ||
        action is DeleteAlertSuccessAction || action is EditAlertSuccessAction ||
        action is RequestAlertOffersSuccessAction ->
            state.copy(hasError = false)
        else -> state
    }
}
