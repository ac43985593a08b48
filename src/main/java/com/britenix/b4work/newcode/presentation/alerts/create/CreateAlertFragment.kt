/*
 * Shows the form for creating an alert or editing one, and passes the user's choices to
 * CreateAlertPresenter, which answers through the Contract methods this fragment implements. The
 * alertParameter property sets the mode: an EditAlert shows the panel with a delete button, while
 * other values show the create card, and setting it refills the country, province, area and
 * frequency spinners. onViewCreated asks the presenter for alerts and taxonomies, then sets up the
 * spinners. Taxonomy lists that arrive later replace the spinner items and select the alert's
 * values again. The accept button gathers the current selections into one createOrEditAlert call,
 * and the success callbacks show a snackbar and then close the panel or go back.
 */
package com.britenix.b4work.newcode.presentation.alerts.create

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.Alert
import com.britenix.b4work.domain.dto.AlertTaxonomy
import com.britenix.b4work.newcode.common.AlertPeriodEnum
import com.britenix.b4work.newcode.presentation.base.platform.RBasePFragment
import com.britenix.b4work.newcode.presentation.components.InputSpinner
import com.britenix.b4work.newcode.presentation.components.SpinnerItem
import com.britenix.b4work.newcode.presentation.extensions.changeDrawableStrokeColor
import com.britenix.b4work.newcode.presentation.extensions.getColor
import com.britenix.b4work.newcode.presentation.extensions.onClick
import com.britenix.b4work.newcode.presentation.extensions.hideKeyboard
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.extensions.toggleVisibility
import com.britenix.b4work.newcode.presentation.extensions.showSnackbarInfo
import com.britenix.b4work.newcode.presentation.extensions.showSnackbarPositive

import kotlinx.android.synthetic.main.fmt_create_alerts.*
import kotlinx.coroutines.delay

import kotlin.properties.Delegates

import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class CreateAlertFragment : RBasePFragment<CreateAlertPresenter>(),
    CreateAlertPresenter.Contract {
    override val layoutId: Int = R.layout.fmt_create_alerts

    /**
     * Every assignment refreshes the form, but only once the fragment is at least CREATED. An
     * earlier assignment only stores the value, and onViewCreated applies it.
     */
    var alertParameter: AlertParameter by Delegates.observable(initialValue = AlertParameter.CreateAlert()) { _, _, newValue ->
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
            setViewsWithParameter(newValue)
    }

    private fun setViewsWithParameter(parameter: AlertParameter) {
        // When the parameter carries an alert, each spinner is set to that alert's values.
        parameter.alertParam?.let {
            fillKeywords(it)
            fillAreas(it)
            fillCountry(it)
            fillProvinces(it)
            fillFrequency(it)
        }

        // Empty resets all four spinners, including frequency, whose clear control is turned off
        // for the user.
        if (parameter is AlertParameter.Empty) {
            countries.clickClear()
            areas.clickClear()
            provinces.clickClear()
            frequencies.clickClear()
        }
        // Runs last, so the card, panel and button label match the new mode.
        toggleEditModeViews()
    }

    private fun fillFrequency(alert: Alert) {
        frequencies.select(alert.period)
    }

    /**
     * The alert whose values fill the form, in any mode that carries one.
     */
    private val alertFields: Alert?
        get() = alertParameter.alertParam

    /**
     * Non-null only in edit mode. The dismiss and accept buttons use it to choose between delete
     * and cancel, and between edit and create.
     */
    private val editAlert: Alert?
        get() = (alertParameter as? AlertParameter.EditAlert)?.alert

    private val isEditMode: Boolean
        get() = alertParameter is AlertParameter.EditAlert

    var openModalListener: (View) -> Unit = {}

    /**
     * The generic type is erased at runtime, so this cast checks only that the view is an
     * InputSpinner, not its item type. The same holds for the three getters below.
     */
    @Suppress("UNCHECKED_CAST")
    private val countries: InputSpinner<AlertSpinnerItem>
        get() = countryInputField as InputSpinner<AlertSpinnerItem>

    @Suppress("UNCHECKED_CAST")
    private val areas: InputSpinner<AlertSpinnerItem>
        get() = areaInputField as InputSpinner<AlertSpinnerItem>

    @Suppress("UNCHECKED_CAST")
    private val provinces: InputSpinner<AlertSpinnerItem>
        get() = provinceInputField as InputSpinner<AlertSpinnerItem>

    @Suppress("UNCHECKED_CAST")
    private val frequencies: InputSpinner<FrequencySpinnerItem>
        get() = create_alerts_spinner_frequency as InputSpinner<FrequencySpinnerItem>

    /**
     * Sent to the presenter with the open, cancel and save actions.
     */
    var currentScreen: String = "alerts_section"

    override fun iniPresenter() {
        // Koin builds the presenter with this fragment as its parameter.
        presenter = get<CreateAlertPresenter> { parametersOf(this) }
    }

    override fun setPresenterUi() {
        presenter.ui = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The requests come first. The results arrive later through setAreas, setProvinces and
        // setCountries, by which time the spinners below are set up.
        presenter.requestAlerts()
        presenter.requestTaxonomies()
        setHints()
        setupSelectors()
        setupButtons()
        setClearListeners()
        toggleEditModeViews()
        setFrequencyList()

        // Applies a parameter assigned before the view existed, because the observable skipped it
        // then.
        if (alertParameter != AlertParameter.Empty) {
            setViewsWithParameter(alertParameter)
        }
        alertFields?.let { fillKeywords(it) }
        alertFields?.let { fillFrequency(it) }
    }

    private fun setFrequencyList() {
        // Every AlertPeriodEnum value becomes a frequency option.
        setListClear(frequencies, AlertPeriodEnum.values().toList())
        alertFields?.let { fillFrequency(it) }
    }

    private fun toggleEditModeViews() {
        // The create card and the panel are never shown together. In edit mode the dismiss button
        // deletes the alert, so its label changes as well.
        createAlertCard.toggleVisibility(shouldShow = !isEditMode)
        panelGroup.toggleVisibility(shouldShow = isEditMode)
        createAlertDismissButton.text = getString(
            if (isEditMode)
                R.string.alerts_company_channel_edition_section_second_button
            else
                R.string.alerts_company_channel_creation_section_second_button
        )
    }

    override fun showTooManyAlertsError() {
        showSnackbarInfo(R.string.alerts_company_channel_creation_section_maximum_limit_reached_notification_info)
    }

    override fun showThisAlertAlreadyExistsError() {
        showSnackbarInfo(R.string.alerts_company_channel_creation_section_alert_already_created_notification_info)
    }

    /**
     * openModalListener is a no-op unless the host replaces it. It receives the fragment's root
     * view.
     */
    override fun openAlertCreationPanel() {
        panelGroup.show()
        view?.let { openModalListener(it) }
        alertFields?.let { fillFrequency(it) }
    }

    override fun setTitle(companyName: String) {
        createAlertButtonTitle.text =
            getString(R.string.alerts_company_channel_creation_section_button)
    }

    /**
     * Closes the panel first, so the form goes back to the current parameter's values before the
     * snackbar appears.
     */
    override fun alertSuccessfullyCreated(companyName: String) {
        clearAndHidePanel()
        showSnackbarPositive(
            getString(
                R.string.alerts_company_channel_creation_section_alert_created_notification,
                companyName
            )
        )
        createAlertRightIcon.setImageResource(R.drawable.ic_alerta_creada)
        // The coroutine is tied to the view lifecycle. It pauses while the fragment is not resumed
        // and is cancelled when the view is destroyed, so the icon goes back only if the view is
        // still there after 4000 ms.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            delay(4000L)
            createAlertRightIcon.setImageResource(R.drawable.ic_crear_alerta)
        }
    }

    private fun setupButtons() {
        createAlertCard.onClick { presenter.openCreateAlert(currentScreen = currentScreen) }
        createAlertDismissButton.onClick {
            hideKeyboard()
            // In edit mode the button deletes the alert. Otherwise it records the cancel and
            // resets the panel.
            editAlert?.let { presenter.deleteAlert(it) } ?: run {
                presenter.trackCancel(currentScreen = currentScreen)
                clearAndHidePanel()
            }

        }
        createAlertAcceptButton.onClick {
            hideKeyboard()
            // editAlert is null when creating. If no frequency is selected, the daily period's
            // value is sent. The keyword is always sent as an empty string.
            presenter.createOrEditAlert(
                alert = editAlert,
                keyword = "",
                country = countries.selectedItem?.item,
                provinces = provinces.selectedItems.map { it.item },
                areas = areas.selectedItems.map { it.item },
                period = frequencies.selectedItem?.item?.value
                    ?: AlertPeriodEnum.PERIOD_DAILY.value,
                currentScreen = currentScreen
            )
        }
    }

    private fun fillKeywords(it: Alert) {

    }

    /**
     * Applies the current parameter again, which throws away unsaved selections: the fields go
     * back to the alert's values, or are cleared for Empty.
     */
    fun clearAndHidePanel() {
        this@CreateAlertFragment.setViewsWithParameter(this@CreateAlertFragment.alertParameter)
        panelGroup.hide()
    }

    private fun setupSelectors() {
        // Areas and provinces accept several choices. Frequency takes exactly one and cannot be
        // cleared by the user.
        areas.setMultiChoice(true)
        provinces.setMultiChoice(true)

        frequencies.setMultiChoice(false)
        frequencies.isClearable = false

        countries.onItemSelected {
            // Notifies the presenter only when the picked label differs from the text the field
            // shows, so picking the shown country again does nothing.
            if(countries.text != it.label)
                presenter.countryChanged(it.item)
        }
    }

    private fun setClearListeners() {
        // Only clearing the country reaches the presenter. Clearing the other spinners has no side
        // effect.
        countries.onClearClicked {
            presenter.countryCleared()
        }
        provinces.onClearClicked { }
        areas.onClearClicked {  }
        frequencies.onClearClicked {  }
    }

    private fun setHints() {
        countries.inputHint = getString(R.string.alerts_company_channel_creation_section_country_placeholder)
        provinces.inputHint = getString(R.string.alerts_company_channel_creation_section_province_placeholder)
        areas.inputHint = getString(R.string.alerts_company_channel_creation_section_work_area_placeholder)
        frequencies.inputHint = getString(R.string.alerts_company_channel_creation_section_frequency_placeholder)
    }

    override fun setColor(baseColor: String) {
        // The color string is turned into a color int by the getColor extension, and that one
        // value tints the icon, the title and both buttons.
        val mainColor = baseColor.getColor()

        createAlertRightIcon.imageTintList = ColorStateList.valueOf(mainColor)
        createAlertTitle.setTextColor(mainColor)
        createAlertAcceptButton.backgroundTintList = ColorStateList.valueOf(mainColor)
        createAlertDismissButton.background = changeDrawableStrokeColor(mainColor)
        createAlertDismissButton.setTextColor(mainColor)
    }

    /**
     * Taxonomy lists arrive after the view is set up. Replacing the items clears the selection,
     * so the alert's areas are selected again. The same holds for provinces and countries.
     */
    override fun setAreas(areaList: List<AlertTaxonomy>) {
        // Only a real change of items (a true result) triggers the refill, so the same list
        // delivered again keeps the user's current picks.
        if (setListAndClear(areas, areaList)) alertFields?.let { fillAreas(it) }
    }

    override fun setProvinces(provinceList: List<AlertTaxonomy>) {
        if (setListAndClear(provinces, provinceList)) alertFields?.let { fillProvinces(it) }
    }

    override fun setCountries(countryList: List<AlertTaxonomy>) {
        if (setListAndClear(countries, countryList)) alertFields?.let { fillCountry(it) }
    }

    private fun fillCountry(it: Alert) {
        // select(null) keeps the shown text, so an alert without a country clears the field.
        if (it.country == null) countries.clickClear() else countryInputField.select(it.country?.id)
    }

    private fun fillAreas(it: Alert) {
        // The areas are selected by their taxonomy ids, and several can be selected at once.
        areaInputField.select(it.areas.map { it.id })
    }

    private fun fillProvinces(it: Alert) {
        provinceInputField.select(it.provinces.map { it.id })
    }

    override fun editSuccess(currentCompanyName: String?) {
        showSnackbarPositive(
            getString(
                R.string.alerts_company_channel_edition_section_alert_edited_notification,
                currentCompanyName
            )
        )
        goBack()
    }

    override fun deleteSuccess() {
        showSnackbarPositive(R.string.alerts_company_channel_edition_section_alert_deleted_notification)
        goBack()
    }

    /**
     * Returns false and changes nothing when the new items equal the current ones, which works
     * through AlertSpinnerItem's equality by id and label. Otherwise it clears the selection
     * before the items are swapped and returns true.
     */
    private fun setListAndClear(
        spinner: InputSpinner<AlertSpinnerItem>,
        list: List<AlertTaxonomy>
    ): Boolean {
        val items = mapToSpinnerItem(list)
        if (items == spinner.items) return false
        spinner.clickClear()
        spinner.items = items
        return true
    }

    private fun setListClear(
        spinner: InputSpinner<FrequencySpinnerItem>,
        list: List<AlertPeriodEnum>
    ) {
        val items = mapToSpinnersItem(list)
        // FrequencySpinnerItem keeps reference equality, so freshly mapped items equal the current
        // ones only when both lists are empty.
        if (items != spinner.items) {
            spinner.clickClear()
            spinner.items = items
        }
    }

    private fun mapToSpinnerItem(list: List<AlertTaxonomy>): List<AlertSpinnerItem> {
        return list.map { AlertSpinnerItem(item = it) }
    }

    private fun mapToSpinnersItem(list: List<AlertPeriodEnum>): List<FrequencySpinnerItem> {
        return list.map { FrequencySpinnerItem(item = it) }
    }

    /**
     * id and label default to the taxonomy's id and text.
     */
    class AlertSpinnerItem(
        val item: AlertTaxonomy,
        override val id: Int = item.id,
        override val label: String = item.text
    ) : SpinnerItem {
        /**
         * Equality ignores the wrapped taxonomy object: two items with id 3 and label "Madrid" are
         * equal even when built from different AlertTaxonomy instances.
         */
        override fun equals(other: Any?): Boolean =
            other is AlertSpinnerItem && other.id == id && other.label == label

        /**
         * Consistent with equals: id 3 with label "Madrid" gives 93 plus the label's hash code.
         */
        override fun hashCode(): Int = 31 * id + label.hashCode()
    }

    /**
     * id is the period's value and label its label. There is no equals override, so items compare
     * by reference.
     */
    class FrequencySpinnerItem(
        val item: AlertPeriodEnum,
        override val id: Int = item.value,
        override val label: String = item.label
    ) : SpinnerItem

}
