/*
 * Drives the alert create, edit and delete screen from a rekotlin store holding RState. User
 * actions enter through the public methods, which send analytics events and dispatch create, edit,
 * delete or request actions. The store then calls newState, which pushes the company colour, title
 * and taxonomy lists to the view and turns one-shot success or error flags into view callbacks.
 * Before any create or edit is dispatched, the requested settings are compared against every alert
 * already in the state, so duplicates are reported in the view instead of being sent.
 */
package com.britenix.b4work.newcode.presentation.alerts.create

import com.zallalor.library.analytics.Event
import com.britenix.b4work.domain.dto.Alert
import com.britenix.b4work.domain.dto.AlertTaxonomy
import com.britenix.b4work.domain.redux.AlertsErrorManagedAction
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.CreateAlertAction
import com.britenix.b4work.domain.redux.CreateAlertSuccessManagedAction
import com.britenix.b4work.domain.redux.DeleteAlertAction
import com.britenix.b4work.domain.redux.DeleteAlertSuccessManagedAction
import com.britenix.b4work.domain.redux.EditAlertAction
import com.britenix.b4work.domain.redux.EditAlertSuccessManagedAction
import com.britenix.b4work.domain.redux.RequestAlertTaxonomiesAction
import com.britenix.b4work.domain.redux.RequestAlertsAction
import com.britenix.b4work.domain.redux.RequestSelectorInformationAction
import com.britenix.b4work.domain.redux.state.AlertsState
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import org.rekotlin.Store

/**
 * The ui reference is nullable through the base presenter, so every view call is guarded with ?.
 * and is skipped when no view is attached.
 */
class CreateAlertPresenter(ui: Contract, private val store: Store<RState>) : RPresenter<CreateAlertPresenter.Contract, RState>(ui, store) {

    interface Contract : RPresenter.View {
        fun setColor(baseColor: String)
        fun setTitle(companyName: String)
        fun setCountries(countryList: List<AlertTaxonomy>)
        fun setAreas(areaList: List<AlertTaxonomy>)
        fun alertSuccessfullyCreated(companyName: String)
        fun editSuccess(currentCompanyName: String?)
        fun deleteSuccess()
        fun showTooManyAlertsError()
        fun openAlertCreationPanel()
        fun showThisAlertAlreadyExistsError()
        fun setProvinces(provinceList: List<AlertTaxonomy>)
    }

    /**
     * Subscribes to the whole RState, so newState runs on every state change, not only on changes
     * to the alerts slice.
     */
    override fun selector(state: RState): RState = state

    override fun newState(state: RState) {
        super.newState(state)

        val selectedCompany = state.companies.selectedCompany
        // Without a selected company, the view still gets a neutral colour and an empty title
        // rather than nothing.
        ui?.setColor(selectedCompany?.baseColor ?: "#303030")
        ui?.setTitle(selectedCompany?.companyName ?: "")

        val alertsState = state.alertsState

        ui?.setCountries(alertsState.countries)
        ui?.setAreas(alertsState.areas)

        // Each flag is handled once: the view is told, then the matching managed action is
        // dispatched so the flag can be acknowledged before the next state arrives.
        if (state.alertsState.creationSuccess) {
            ui?.alertSuccessfullyCreated(store.state.companies.selectedCompany?.companyName ?: "")
            dispatch(CreateAlertSuccessManagedAction)
        }

        if (state.alertsState.editSuccess) {
            ui?.editSuccess(getCurrentCompanyName(state))
            dispatch(EditAlertSuccessManagedAction)
        }

        if (state.alertsState.deletionSuccess) {
            ui?.deleteSuccess()
            dispatch(DeleteAlertSuccessManagedAction)
        }

        if (state.alertsState.hasError) {
            ui?.showGenericError()
            dispatch(AlertsErrorManagedAction)
        }
    }

    /**
     * Loads both the alert list and the selector information, which newState then renders.
     */
    fun requestAlerts() {
        dispatch(RequestAlertsAction)
        dispatch(RequestSelectorInformationAction)
    }

    /**
     * Provinces are looked up by the chosen country's id; a country with no entry gives an empty
     * list, which clears the province picker.
     */
    fun countryChanged(item: AlertTaxonomy) = store.state.alertsState.let { state ->
        ui?.setProvinces(state.provinces[item.id].orEmpty())
    }

    fun countryCleared() {
        ui?.setProvinces(emptyList())
    }

    fun requestTaxonomies() {
        dispatch(RequestAlertTaxonomiesAction)
    }

    /**
     * A non-null alert means the user is editing that alert, and null means a new one is being
     * created.
     */
    fun createOrEditAlert(
        alert: Alert? = null,
        keyword: String,
        country: AlertTaxonomy?,
        provinces: List<AlertTaxonomy>,
        areas: List<AlertTaxonomy>,
        period: Int,
        currentScreen: String
    ) {
        if (alert != null) {
            editAlert(alert, keyword, country, provinces, areas, period)
        } else {
            createAlert(
                keyword, country, provinces, areas, period, currentScreen
            )
        }
    }

    /**
     * The created event is always sent, even when the duplicate check below then blocks the
     * creation.
     */
    private fun createAlert(keyword: String,
                            country: AlertTaxonomy?,
                            provinces: List<AlertTaxonomy>?,
                            areas: List<AlertTaxonomy>?,
                            period: Int,
                            currentScreen: String) {
        // has_region and has_function are false for both null and empty lists.
        dispatchEvent(
            Event("alerts_company_created")
                .with("screen", currentScreen)
                .with("country_id", country?.id)
                .with("period", period)
                .with("has_region", !provinces.isNullOrEmpty())
                .with("has_function", !areas.isNullOrEmpty())
        )

        // The first lambda runs only for a duplicate, and the second dispatches the creation.
        ifSettingIsUnique(keyword, country, provinces, areas, period,
            {
                Event("alerts_company_create_already_created")
                    .with("screen", currentScreen)
                    .let { dispatchEvent(it) }

            }, {
            dispatch(
                CreateAlertAction(
                    companyId = getCurrentCompanyId(store.state),
                    keyword = keyword,
                    country = country,
                    areas = areas.orEmpty(),
                    provinces = provinces.orEmpty(),
                    period = period
                )
            )
        })
    }

    /**
     * Requires a selected company, because getCurrentCompanyName and getCurrentCompanyId both use
     * !!.
     */
    private fun editAlert(alert: Alert, keyword: String, country: AlertTaxonomy?, provinces: List<AlertTaxonomy>?, areas: List<AlertTaxonomy>?, period: Int) {
        dispatchEvent("alerts_company_edited")
        // If nothing changed, editing succeeds at once without dispatching. This check also has to
        // come first, because an unchanged alert would otherwise match itself in the uniqueness
        // check.
        if (matchesConfig(alert, keyword, country, provinces, areas, period)) {
            ui?.editSuccess(getCurrentCompanyName(store.state))
        } else {
            // The edited alert cannot match itself here, since its own settings already differed
            // above.
            ifSettingIsUnique(keyword, country, provinces, areas, period,
                {
                    dispatchEvent("alerts_company_edit_already_created")
                }, {
                    dispatch(
                        EditAlertAction(
                            companyId = getCurrentCompanyId(store.state),
                            keyword = keyword,
                            country = country,
                            areas = areas.orEmpty(),
                            provinces = provinces.orEmpty(),
                            period = period,
                            alertId = alert.id
                        )
                    )
                })

        }
    }

    // Runs fn only when no existing alert has the same settings; otherwise runs error and shows the duplicate error
    private fun ifSettingIsUnique(
        keyword: String,
        country: AlertTaxonomy?,
        provinces: List<AlertTaxonomy>?,
        areas: List<AlertTaxonomy>?,
        period: Int,
        error: () -> Unit = { },
        fn: () -> Unit
    ) {
        // The error callback runs before the duplicate message is shown.
        if (anyMatches(store.state.alertsState, keyword, country, provinces, areas, period)) {
            error()
            ui?.showThisAlertAlreadyExistsError()
        } else
            fn()
    }

    /**
     * Caps alerts at three. For example, with 3 existing alerts the limit event and error are
     * shown, and with 2 the creation panel opens.
     */
    fun openCreateAlert(
        currentScreen: String
    ) {
        dispatch(AnalyticsAction.SendEvent(Event("alerts_company_create_clicked")
            .with("screen", currentScreen)))
        if (store.state.alertsState.alerts.size >= 3) {
            dispatch(AnalyticsAction.SendEvent(Event("alerts_company_create_maximum_limit_reached")
                .with("screen", currentScreen)))
            ui?.showTooManyAlertsError()
        } else {
            ui?.openAlertCreationPanel()
        }
    }

    /**
     * The deletion is reported through deletionSuccess in a later newState, not here.
     */
    fun deleteAlert(alert: Alert) {
        dispatchEvent("alerts_company_edit_deleted")
        dispatch(DeleteAlertAction(alert.id))
    }

    /**
     * Only sends an analytics event and does not change any state.
     */
    fun trackCancel(
        currentScreen: String
    ) {
        dispatch(AnalyticsAction.SendEvent(Event("alerts_company_create_cancelled")
            .with("screen", currentScreen)))
    }
}

/**
 * Throws NullPointerException when no company is selected.
 */
private fun getCurrentCompanyId(state: RState) = state.companies.selectedCompany!!.companyId

private fun getCurrentCompanyName(state: RState) = state.companies.selectedCompany!!.companyName

/**
 * True if any stored alert has the same settings as the requested ones, and false for an empty
 * alert list.
 */
private fun anyMatches(
    alertsState: AlertsState,
    keyword: String,
    country: AlertTaxonomy?,
    provinces: List<AlertTaxonomy>?,
    areas: List<AlertTaxonomy>?,
    period: Int
): Boolean {

    return alertsState.alerts.any { other -> matchesConfig(other, keyword, country, provinces, areas, period) }
}

/**
 * Keywords are compared after trimming, with a null stored keyword treated as empty, so " java "
 * matches "java". Lists are compared with ==, so the same provinces in a different order do not
 * match.
 */
private fun matchesConfig(
    other: Alert,
    keyword: String,
    country: AlertTaxonomy?,
    provinces: List<AlertTaxonomy>?,
    areas: List<AlertTaxonomy>?,
    period: Int
): Boolean {
    return ((other.keyword ?: "").trim() == keyword.trim()
            && other.country == country
            && other.provinces == provinces
            && other.areas == areas
            && other.period == period)
}
