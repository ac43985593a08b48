/*
 * Drives a personal-data edit form through a rekotlin Store: it dispatches GetProfileAction when
 * the view is created, and each state it later receives has its person, contact and residence
 * rendered and is kept as oldState. Field checks run singly when a field loses focus, or all
 * together on save, and each one marks its field valid or invalid on the view. Saving merges the
 * form into the profile held in oldState and dispatches the update, so it has effect only after a
 * state with a profile has arrived. The identity number check depends on the type last passed to
 * onIdentityTypeChanged.
 */
package com.britenix.b4work.newcode.presentation.profile.full.personal_data

import com.zallalor.library.analytics.Event
import com.britenix.b4work.domain.dto.common.AddressDto
import com.britenix.b4work.domain.dto.common.ContactDto
import com.britenix.b4work.domain.dto.common.PersonDto
import com.britenix.b4work.domain.profile.model.PersonalDataModel
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.GetProfileAction
import com.britenix.b4work.domain.redux.UpdatePersonalDataAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import com.britenix.b4work.newcode.presentation.extensions.fromBirthDateToMillis
import org.rekotlin.Store

class PersonalDataPresenter(override var ui: PersonalDataPresenter.Contract?, store: Store<RState>) : RPresenter<PersonalDataPresenter.Contract, RState>(ui, store) {

    companion object {
        /**
         * Sentinel for no identity type chosen yet; the two ids below are compared with the value
         * given to onIdentityTypeChanged to choose NIF or NIE checking.
         */
        const val IDENTITY_TYPE_ID_UNKNOWN = -1
        const val IDENTITY_TYPE_ID_NIF = 5997
        const val IDENTITY_TYPE_ID_NIE = 5996
    }

    /**
     * While this holds any id other than the NIF or NIE one, both identity checks pass for any
     * text.
     */
    private var identityTypeId = IDENTITY_TYPE_ID_UNKNOWN

    /**
     * Passes the whole state through, so newState runs on every store change.
     */
    override fun selector(state: RState): RState = state

    override fun newState(state: RState) {
        super.newState(state)

        // Each section is rendered only when present, so a state without a profile leaves the view
        // as it was.
        state.profile.profile?.person?.let { ui?.renderPerson(it) }
        state.profile.profile?.contact?.let { ui?.renderContact(it) }
        state.profile.profile?.residence?.let { ui?.renderResidence(it) }

        // Stored after rendering so that onSaveClicked can merge the form into the latest profile.
        setOldState(state)
    }

    fun onViewCreated() {
        // The profile comes back later through newState, not from this call.
        dispatch(GetProfileAction)
    }

    fun onBackClicked() {
        dispatch(AnalyticsAction.SendEvent(Event(PersonalDataMetric.CLOSE)))
    }

    fun onSaveClicked(
        name: String,
        surname: String,
        birthDate: String,
        identityId: Int?,
        identityNumber: String,
        nationalityId: Int?,
        countryId: Int,
        provinceId: Int,
        city: String,
        phonePrefix: String?,
        phoneNumber: String
    ) {

        // isValid runs every check and moves focus to the first bad field, and any failure ends
        // the save here. Identity type, nationality, province and phone prefix are not checked.
        if (!isValid(name, surname, birthDate, identityNumber, countryId, city, phoneNumber)) return

        // If no profile has arrived yet, nothing is saved and the view gets no response.
        oldState.profile.profile?.let { oldProfile ->

            val personalData = PersonalDataModel(
                name,
                surname,
                birthDate.fromBirthDateToMillis(),
                identityId,
                identityNumber,
                nationalityId,
                countryId,
                provinceId,
                city,
                phonePrefix,
                phoneNumber
            )

            ui?.showLoading(true)

            // The form is merged into the old profile through update, and the whole result is
            // dispatched; onSaveConfirmed below runs straight after the dispatches, in the same
            // call.
            dispatch(UpdatePersonalDataAction(oldProfile.update(personalData)))
            dispatch(AnalyticsAction.SendEvent(Event("profile_edit")))

            ui?.onSaveConfirmed()
        }
    }

    fun onLostFocusName(name: String) {
        if (!invalidName(name)) ui?.showNameValid() else ui?.showNameInvalid()
    }

    /**
     * Same check as onLostFocusName, but it also returns the result for isValid.
     */
    private fun validateName(name: String): Boolean = (!invalidName(name)).also { if (it) ui?.showNameValid() else ui?.showNameInvalid() }

    fun onLostFocusSurname(surname: String) {
        if (!invalidSurname(surname)) ui?.showSurnameValid() else ui?.showSurnameInvalid()
    }

    private fun validateSurname(surname: String): Boolean = (!invalidSurname(surname)).also { if (it) ui?.showSurnameValid() else ui?.showSurnameInvalid() }

    fun onLostFocusBirthDate(birthDate: String) {
        if (!invalidBirthDate(birthDate)) ui?.showBirthDateValid() else ui?.showBirthDateInvalid()
    }

    private fun validateBirthDate(birthDate: String): Boolean = (!invalidBirthDate(birthDate)).also { if (it) ui?.showBirthDateValid() else ui?.showBirthDateInvalid() }

    fun onLostFocusCity(city: String) {
        if (!invalidCity(city)) ui?.showCityValid() else ui?.showCityInvalid()
    }

    private fun validateCity(city: String): Boolean = (!invalidCity(city)).also { if (it) ui?.showCityValid() else ui?.showCityInvalid() }

    fun onLostFocusPhone(phoneNumber: String) {
        if (!invalidPhone(phoneNumber)) ui?.showPhoneValid() else ui?.showPhoneInvalid()
    }

    private fun validatePhone(phoneNumber: String): Boolean = (!invalidPhone(phoneNumber)).also { if (it) ui?.showPhoneValid() else ui?.showPhoneInvalid() }

    fun onIdentityTypeChanged(typeId: Int) {
        identityTypeId = typeId
    }

    /**
     * NIF is tested first; since identityTypeId holds one value, at most one of the two invalid
     * checks can be true.
     */
    fun onLostFocusIdentityNumber(identityNumber: String) {
        when {
            invalidNIFNumber(identityNumber) -> ui?.showIdentityNumberNIFInvalid()
            invalidNIENumber(identityNumber) -> ui?.showIdentityNumberNIEInvalid()
            else -> ui?.showIdentityNumberValid()
        }
    }

    private fun validateIdentityNumber(identityNumber: String): Boolean = when {
        invalidNIFNumber(identityNumber) -> {
            ui?.showIdentityNumberNIFInvalid()
            false
        }
        invalidNIENumber(identityNumber) -> {
            ui?.showIdentityNumberNIEInvalid()
            false
        }
        else -> {
            ui?.showIdentityNumberValid()
            true
        }
    }

    /**
     * A countryId of -1 means no country and fails.
     */
    private fun validateCountry(countryId: Int): Boolean = (countryId != -1).also { if (it) ui?.showCountryValid() else ui?.showCountryInvalid() }

    /**
     * Blank or shorter than two characters fails: "A" fails and "Al" passes; length counts spaces,
     * so " A" passes too.
     */
    private fun invalidName(name: String): Boolean = name.isBlank() || name.length < 2

    private fun invalidSurname(surname: String): Boolean = surname.isBlank() || surname.length < 2

    private fun invalidBirthDate(birthDate: String): Boolean = birthDate.isBlank()

    private fun invalidNIFNumber(identityNumber: String): Boolean = identityTypeId == IDENTITY_TYPE_ID_NIF && !IDValidator.validateNIF(identityNumber)

    private fun invalidNIENumber(identityNumber: String): Boolean = identityTypeId == IDENTITY_TYPE_ID_NIE && !IDValidator.validateNIE(identityNumber)

    private fun invalidCity(city: String): Boolean = city.isBlank() || city.length < 2

    /**
     * Fewer than four characters fails, for example "123"; the characters are not checked to be
     * digits.
     */
    private fun invalidPhone(phoneNumber: String): Boolean = phoneNumber.isBlank() || phoneNumber.length < 4

    private fun isValid(
        name: String,
        surname: String,
        birthDate: String,
        identityNumber: String,
        countryId: Int,
        city: String,
        phoneNumber: String
    ): Boolean {
        // Each validator runs on its own line rather than in one && chain, so every field gets its
        // valid or invalid mark even after an earlier failure.
        val validName = validateName(name)
        val validSurname = validateSurname(surname)
        val validBirthDate = validateBirthDate(birthDate)
        val validIdentityNumber = validateIdentityNumber(identityNumber)
        val validCountryId = validateCountry(countryId)
        val validCity = validateCity(city)
        val validPhone = validatePhone(phoneNumber)

        // Focus goes to the first failing field in form order: with a bad surname and a bad city,
        // only focusSurname is called.
        when {
            !validName -> ui?.focusName()
            !validSurname -> ui?.focusSurname()
            !validBirthDate -> ui?.focusBirthDate()
            !validIdentityNumber -> ui?.focusIdentityNumber()
            !validCountryId -> ui?.focusCountry()
            !validCity -> ui?.focusCity()
            !validPhone -> ui?.focusPhone()
        }

        return validName && validSurname && validBirthDate && validIdentityNumber && validCountryId && validCity && validPhone
    }

    /**
     * Callbacks the view implements; the presenter reaches them only through the nullable ui.
     */
    interface Contract : RPresenter.View {
        fun renderPerson(person: PersonDto)
        fun showNameValid()
        fun showNameInvalid()
        fun showSurnameValid()
        fun showSurnameInvalid()
        fun showBirthDateValid()
        fun showBirthDateInvalid()
        fun showIdentityNumberNIFInvalid()
        fun showIdentityNumberNIEInvalid()
        fun showIdentityNumberValid()
        fun showCountryValid()
        fun showCountryInvalid()
        fun renderContact(contact: ContactDto)
        fun renderResidence(residence: AddressDto)
        fun showCityValid()
        fun showCityInvalid()
        fun showPhoneValid()
        fun showPhoneInvalid()
        fun focusName()
        fun focusSurname()
        fun focusBirthDate()
        fun focusIdentityNumber()
        fun focusCountry()
        fun focusCity()
        fun focusPhone()
        fun onSaveConfirmed()
    }

}
