/*
 * Loads the user's profile, renders its person, contact and residence parts with taxonomy names
 * looked up from ids, and saves an edited version back through the repository. onViewCreated
 * stores the loaded profile and then installs per-field validators on the ui. onSaveClicked needs
 * that stored profile, so nothing is saved until a load has succeeded. Identity validation depends
 * on identityTypeId, which onIdentityTypeChanged updates and sends to the ui again. On save,
 * fields are checked in a fixed order, and the first one that fails gets focus and stops the save.
 */
package com.britenix.b4work.newcode.presentation.profile.full.personal_data

import com.britenix.b4work.domain.dto.common.AddressDto
import com.britenix.b4work.domain.dto.common.ContactDto
import com.britenix.b4work.domain.dto.common.PersonDto
import com.britenix.b4work.domain.profile.dto.ProfileDto
import com.britenix.b4work.domain.profile.personal_data.PersonalDataModel
import com.britenix.b4work.domain.profile.personal_data.PersonalDataRepository
import com.britenix.b4work.domain.repository.ITaxonomyRepository
import com.britenix.b4work.newcode.presentation.common.AsyncViewModel
import com.britenix.b4work.newcode.presentation.extensions.fromBirthDateToMillis
import com.britenix.b4work.newcode.presentation.profile.util.ProfileValidator

/**
 * Every ui call uses the nullable ui, so rendering, feedback and focus requests are dropped while
 * it is null.
 */
class PersonalDataViewModel(
    override var ui: Contract?,
    private val repository: PersonalDataRepository,
    private val taxonomyRepository: ITaxonomyRepository
) : AsyncViewModel<PersonalDataViewModel.Contract>(ui) {

    interface Contract : AsyncViewModel.Contract {
        fun renderPerson(person: PersonDto, nationality: String, identity: String)
        fun renderContact(contact: ContactDto, phonePrefix: String)
        fun renderResidence(residence: AddressDto, country: String, province: String)
        fun setupName(condition: (String) -> Boolean)
        fun setupSurname(condition: (String) -> Boolean)
        fun setupIdentity(typeId: Int, condition: (String) -> Boolean)
        fun setupCity(condition: (String) -> Boolean)
        fun setupPhone(condition: (String) -> Boolean)
        fun showBirthDateValid()
        fun showBirthDateInvalid()
        fun showCountryValid()
        fun showCountryInvalid()
        fun onSaveConfirmed()
        fun focusName()
        fun focusSurname()
        fun focusBirthDate()
        fun focusIdentityNumber()
        fun focusCountry()
        fun focusCity()
        fun focusPhone()
    }

    /**
     * Set only in the success callback of the load, so it stays null after a failure.
     */
    private var profile: ProfileDto? = null
    /**
     * Starts at -1, which matches neither identity constant, so any identity number passes until
     * onIdentityTypeChanged sets a type.
     */
    private var identityTypeId: Int = -1

    fun onViewCreated() {
        loader(
            func = { repository.getProfile() },
            onFailure = {
                ui?.showGenericError()
            },
            onSuccess = { profile ->
                this.profile = profile
                profile.person?.let {
                    // Nationality and identity type names are looked up by id for display; a null
                    // person renders nothing here, while contact below is always rendered.
                    ui?.renderPerson(it,
                                     taxonomyRepository.getById(it.nationalityId),
                                     taxonomyRepository.getById(it.idType))
                }
                ui?.renderContact(profile.contact,
                                  taxonomyRepository.getById(profile.contact.phone?.prefix))
                profile.residence?.let {
                    // Residence is rendered only when present, with country and province names
                    // looked up from their ids.
                    ui?.renderResidence(it,
                                        taxonomyRepository.getById(it.countryId),
                                        taxonomyRepository.getById(it.provinceId))
                }
            }
        )
        // Called after the loader call no matter how loading ends, so field checks are set up even
        // when the profile could not be read.
        initializeValidations()
    }

    /**
     * True when the taxonomy has no child entries for countryId.
     */
    fun isProvincesFromCountryEmpty(countryId: Int) =
        taxonomyRepository.getChildTaxonomy(countryId).isEmpty()

    /**
     * identityId, nationalityId, provinceId and phonePrefix go through unchecked; only the fields
     * passed to isValid decide whether the save goes ahead.
     */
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
        phonePrefix: Int?,
        phoneNumber: String
    ) {
        if(isValid(
                name = name,
                surname = surname,
                birthDate = birthDate,
                identityNumber = identityNumber,
                countryId = countryId,
                city = city,
                phoneNumber = phoneNumber
            )
        ) {
            // With no loaded profile the save is skipped and the ui gets no feedback.
            profile?.let { profile ->
                val updateModel = PersonalDataModel(
                    name = name,
                    surname = surname,
                    birthDate = birthDate.fromBirthDateToMillis(),
                    identityId = identityId,
                    identityNumber = identityNumber,
                    nationalityId = nationalityId,
                    countryId = countryId,
                    provinceId = provinceId,
                    city = city,
                    phonePrefixId = phonePrefix,
                    phoneNumber = phoneNumber
                )
                // The loaded profile is merged with updateModel through update, and
                // onSaveConfirmed runs only on success.
                loader(
                    func = { repository.update(profile.update(updateModel)) },
                    onFailure = { ui?.showGenericError() },
                    onSuccess = { ui?.onSaveConfirmed() }
                )
            }
        }
    }

    fun onLostFocusBirthDate(birthDate: String) {
        if(!invalidBirthDate(birthDate)) ui?.showBirthDateValid()
        else ui?.showBirthDateInvalid()
    }

    /**
     * Shows the birth date state as a side effect and returns the result so isValid can branch on
     * it.
     */
    private fun validateBirthDate(birthDate: String): Boolean {
        return if(!invalidBirthDate(birthDate)) {
            ui?.showBirthDateValid()
            true
        } else {
            ui?.showBirthDateInvalid()
            false
        }
    }

    /**
     * Only blank or whitespace-only input counts as invalid; the date format is not checked here.
     */
    private fun invalidBirthDate(birthDate: String) = birthDate.isBlank()

    /**
     * Sends the new type id to the view; validIdentityNumber reads identityTypeId each time it
     * runs, so predicates passed earlier also follow the new type.
     */
    fun onIdentityTypeChanged(typeId: Int) {
        this.identityTypeId = typeId
        this.setupIdentityValidation()
    }

    /**
     * Any id above zero passes; for example 0 shows the invalid state and returns false.
     */
    private fun validateCountry(countryId: Int): Boolean {
        return if(countryId > 0) {
            ui?.showCountryValid()
            true
        } else {
            ui?.showCountryInvalid()
            false
        }
    }

    private fun initializeValidations() {
        this.ui?.setupName { ProfileValidator.validTwoChars(it) }
        this.ui?.setupSurname { ProfileValidator.validTwoChars(it) }
        this.setupIdentityValidation()
        this.ui?.setupCity { ProfileValidator.validTwoChars(it) }
        this.ui?.setupPhone { ProfileValidator.validFourChars(it) }
    }

    private fun setupIdentityValidation() {
        this.ui?.setupIdentity(this.identityTypeId) { this.validIdentityNumber(it) }
    }

    /**
     * Only the two constant type ids get a format check; any other type, including the initial -1,
     * accepts every string.
     */
    private fun validIdentityNumber(identityNumber: String) =
        when (this.identityTypeId) {
            IDENTITY_TYPE_ID_NIF -> ProfileValidator.validateNIF(identityNumber)
            IDENTITY_TYPE_ID_NIE -> ProfileValidator.validateNIE(identityNumber)
            else -> true
        }

    /**
     * Checks stop at the first failure, so only that field gets focus, and birth date and country
     * feedback appears only if earlier checks passed. For example, a valid name and surname with a
     * blank birth date shows the invalid birth date state, focuses it and returns false before
     * country is checked.
     */
    private fun isValid(
        name: String,
        surname: String,
        birthDate: String,
        identityNumber: String,
        countryId: Int,
        city: String,
        phoneNumber: String
    ): Boolean {
        return when {
            !ProfileValidator.validTwoChars(name) -> {
                this.ui?.focusName()
                false
            }
            !ProfileValidator.validTwoChars(surname) -> {
                this.ui?.focusSurname()
                false
            }
            !validateBirthDate(birthDate) -> {
                this.ui?.focusBirthDate()
                false
            }
            !validIdentityNumber(identityNumber) -> {
                this.ui?.focusIdentityNumber()
                false
            }
            !validateCountry(countryId) -> {
                this.ui?.focusCountry()
                false
            }
            !ProfileValidator.validTwoChars(city) -> {
                this.ui?.focusCity()
                false
            }
            !ProfileValidator.validFourChars(phoneNumber) -> {
                this.ui?.focusPhone()
                false
            }
            else -> true
        }
    }

    /**
     * Identity type ids that select the NIF or NIE check in validIdentityNumber.
     */
    companion object {
        const val IDENTITY_TYPE_ID_NIF = 5997
        const val IDENTITY_TYPE_ID_NIE = 5996
        private const val IDENTITY_TYPE_ID_UNKNOWN = -1
    }
}
