/*
 * Lets the user view and edit the personal data section of a full profile: name, surname, birth
 * date, identity document, nationality, residence and phone. The fragment is the view side of
 * PersonalDataViewModel: it passes itself into the view model and implements its Contract, whose
 * render, setup, show and focus methods fill fields, attach validators, flag errors and scroll to
 * fields. List values are picked in TaxonomyDialogFragment dialogs, and each pick comes back
 * through onActivityResult as an id and a label. The chosen ids are kept in fields until Save
 * sends them, with the typed texts, to the view model.
 */
package com.britenix.b4work.newcode.presentation.profile.full.personal_data

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.zallalor.library.analytics.Event
import com.britenix.b4work.R
import com.britenix.b4work.databinding.FragmentProfilePersonalDataBinding
import com.britenix.b4work.design.extension.invalid
import com.britenix.b4work.design.extension.onLostFocus
import com.britenix.b4work.design.extension.valid
import com.britenix.b4work.domain.dto.TaxonomyType
import com.britenix.b4work.domain.dto.common.AddressDto
import com.britenix.b4work.domain.dto.common.ContactDto
import com.britenix.b4work.domain.dto.common.PersonDto
import com.britenix.b4work.newcode.extension.viewBinding
import com.britenix.b4work.newcode.presentation.ViewFactory
import com.britenix.b4work.newcode.presentation.common.AsyncFragment
import com.britenix.b4work.newcode.presentation.extensions.setUpToolbar
import com.britenix.b4work.newcode.presentation.presenters.ITaxonomyPresenter
import com.britenix.b4work.newcode.presentation.profile.focusOn
import com.britenix.b4work.newcode.presentation.profile.full.taxonomy.TaxonomyDialogFragment
import com.britenix.b4work.newcode.presentation.profile.full.taxonomy.transaction
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements the view model's Contract so the view model can drive the form through the fragment.
 */
class PersonalDataFragment : AsyncFragment<PersonalDataViewModel>(), PersonalDataViewModel.Contract {

    override val layoutId: Int = R.layout.fragment_profile_personal_data

    override val binding: FragmentProfilePersonalDataBinding by viewBinding(FragmentProfilePersonalDataBinding::bind)

    /**
     * parametersOf(this) hands this fragment to the Koin view model factory, which is how the view
     * model gets its Contract.
     */
    override val viewModel: PersonalDataViewModel by viewModel { parametersOf(this) }

    private lateinit var navController: NavController

    /**
     * Ids of the picked taxonomy items, where -1 means nothing is picked; they are sent as they
     * stand by the Save button.
     */
    private var identityId = -1
    private var nationalityId = -1
    private var countryId = -1
    private var provinceId = -1
    private var phonePrefixId = -1

    private var taxonomyPresenter: ITaxonomyPresenter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the TaxonomyDialogFragment flow a presenter before any picker can open.
        taxonomyPresenter = ViewFactory.buildTaxonomyPresenter()

        navController = findNavController()

        setUpToolbar(R.string.profile_full_personal_data) {
            analytics.track(Event("profile_dat_close"))
        }

        // Listeners and pickers are wired before viewModel.onViewCreated, so anything the view
        // model renders finds them in place.
        initializeListeners()

        viewModel.onViewCreated()
    }

    /**
     * Each picker dialog returns an "id" and a "label" extra, and the request code tells which
     * field they belong to; a missing extra gives -1 or empty text, and a result other than
     * RESULT_OK changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            IDENTITY_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                identityId = data?.getIntExtra("id", -1) ?: -1
                // Tells the view model the document type changed, because the identity number's
                // rule differs per type.
                viewModel.onIdentityTypeChanged(identityId)
                binding.tilIdentity.setText(data?.getStringExtra("label") ?: "")
            }
            NATIONALITY_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                nationalityId = data?.getIntExtra("id", -1) ?: -1
                binding.tilNationality.setText(data?.getStringExtra("label") ?: "")
            }
            COUNTRY_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                countryId = data?.getIntExtra("id", -1) ?: -1
                binding.tilCountry.setText(data?.getStringExtra("label") ?: "")

                provinceId = -1
                binding.tilProvince.setText(null)

                setUpProvince()
            }
            PROVINCE_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                provinceId = data?.getIntExtra("id", -1) ?: -1
                binding.tilProvince.setText(data?.getStringExtra("label") ?: "")
            }
            PHONE_PREFIX_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                phonePrefixId = data?.getIntExtra("id", -1) ?: -1
                binding.tilPhonePrefix.setText(data?.getStringExtra("label") ?: "")
            }
        }
    }

    /**
     * Fills the person fields; nationality and identity are display labels for the ids held in
     * person.
     */
    override fun renderPerson(person: PersonDto, nationality: String, identity: String) {
        binding.tilName.setText(person.name)
        binding.tilSurname.setText(person.surname)
        person.birthDate?.let { birthDate ->
            val dateFormatter = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val calendar = Calendar.getInstance()
            // Birth date is given in seconds
            calendar.time = Date(birthDate * 1000)
            val date = dateFormatter.format(calendar.time)
            binding.etBirthDate.setText(date)
        }
        binding.tilIdentity.setText(identity)
        // Stores the document type and lets the view model apply the matching number rule, as a
        // picker result does.
        person.idType?.let {
            identityId = it
            viewModel.onIdentityTypeChanged(it)
        }
        binding.tilIdentityNumber.setText(person.idNumber)
        person.nationalityId?.let {
            nationalityId = it
            binding.tilNationality.setText(nationality)
        } ?: binding.tilNationality.setText(null)

        setUpIdentity()
        setUpNationality()
    }

    /**
     * With no phone at all, neither prefix branch runs and the prefix field keeps its current
     * text.
     */
    override fun renderContact(contact: ContactDto, phonePrefix: String) {
        contact.phone?.let { phone ->
            phone.prefix?.let {
                phonePrefixId = it
                binding.tilPhonePrefix.setText(phonePrefix)
            } ?: binding.tilPhonePrefix.setText(null)
        }
        binding.tilPhone.setText(contact.phone?.number)
        binding.etEmail.setText(contact.email)

        setUpPhonePrefix()
    }

    /**
     * With no country, both country and province texts are cleared, because a province is only
     * shown under a country.
     */
    override fun renderResidence(residence: AddressDto, country: String, province: String) {
        binding.tilLocale.setText(residence.city)
        residence.countryId?.let {
            countryId = it
            binding.tilCountry.setText(country)
            residence.provinceId?.let { id ->
                provinceId = id
                binding.tilProvince.setText(province)
            } ?: binding.tilProvince.setText(null)
        } ?: run {
            binding.tilCountry.setText(null)
            binding.tilProvince.setText(null)
        }

        // Country is set before province because setUpProvince reads countryId to decide whether
        // provinces can be picked.
        setUpCountry()
        setUpProvince()
    }

    override fun setupName(condition: (String) -> Boolean) = binding.tilName
        .initValidation(condition, getString(R.string.profile_error_min_two_chars))

    override fun focusName() = binding.svContainer.focusOn(binding.tilName)

    override fun setupSurname(condition: (String) -> Boolean) = binding.tilSurname
        .initValidation(condition, getString(R.string.profile_error_min_two_chars))

    override fun focusSurname() = binding.svContainer.focusOn(binding.tilSurname)

    override fun showBirthDateValid() = binding.tilBirthDate.valid()

    override fun showBirthDateInvalid() =
        binding.tilBirthDate.invalid(getString(R.string.profile_error_mandatory_field))

    override fun focusBirthDate() = binding.svContainer.focusOn(binding.tilBirthDate)

    /**
     * Chooses the error text by document type: the NIF message for IDENTITY_TYPE_ID_NIF and the
     * NIE message for any other type.
     */
    override fun setupIdentity(typeId: Int, condition: (String) -> Boolean) = binding.tilIdentityNumber
        .initValidation(condition, getString(
            if (typeId == PersonalDataViewModel.IDENTITY_TYPE_ID_NIF) R.string.profile_error_personal_data_nif
            else R.string.profile_error_personal_data_nie))

    override fun focusIdentityNumber() = binding.svContainer.focusOn(binding.tilIdentityNumber)

    override fun showCountryValid() = binding.tilCountry.valid()

    override fun showCountryInvalid() =
        binding.tilCountry.invalid(getString(R.string.profile_error_mandatory_field))

    override fun focusCountry() = binding.svContainer.focusOn(binding.tilCountry)

    override fun setupCity(condition: (String) -> Boolean) = binding.tilLocale
        .initValidation(condition, getString(R.string.profile_error_min_two_chars))

    override fun focusCity() = binding.svContainer.focusOn(binding.tilLocale)

    override fun setupPhone(condition: (String) -> Boolean) = binding.tilPhone
        .initValidation(condition, getString(R.string.profile_error_min_four_chars))

    override fun focusPhone() = binding.svContainer.focusOn(binding.tilPhone)

    override fun onSaveConfirmed() {
        findNavController().navigateUp()
    }

    private fun initializeListeners() {
        // The typed birth date is handed to the view model when the field loses focus, so it can
        // check it.
        binding.etBirthDate.onLostFocus { viewModel.onLostFocusBirthDate(it.trim().toString()) }
        val myCalendar = Calendar.getInstance()
        // Moves the calendar 16 years back; this date is both the picker's starting day and its
        // latest allowed day, so a picked birth date is at least 16 years in the past.
        myCalendar.add(Calendar.YEAR, -16)
        val yearFrom = myCalendar.get(Calendar.YEAR)
        val monthFrom = myCalendar.get(Calendar.MONTH)
        val dayFrom = myCalendar.get(Calendar.DAY_OF_MONTH)
        // Builds the date from the picked day and writes it in the same day-month-year form used
        // by renderPerson; month is zero-based in both the picker and Calendar.
        val datePickerDateListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val fmt = SimpleDateFormat("dd-MM-yyy", Locale.getDefault())
            val date = Calendar.getInstance()
            date.set(Calendar.YEAR, year)
            date.set(Calendar.MONTH, month)
            date.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            binding.etBirthDate.setText(fmt.format(date.time))
        }
        // The dialog is built once here and reused on every tap, so its limits are fixed when the
        // view is created.
        val datePickerDialog = DatePickerDialog(requireContext(), datePickerDateListener, yearFrom, monthFrom, dayFrom)
        datePickerDialog.datePicker.maxDate = myCalendar.time.time
        binding.etBirthDate.setOnClickListener {
            // Clears focus first so the birth date field's lost-focus check runs before the dialog
            // opens.
            view?.clearFocus()
            datePickerDialog.show()
        }
        // Each setUp call replaces the field's click listener, so calling them again after
        // rendering is harmless.
        setUpIdentity()
        setUpNationality()
        setUpCountry()
        setUpProvince()
        setUpPhonePrefix()
        binding.btnSave.setOnClickListener {
            val name = binding.tilName.getText()
            val surname = binding.tilSurname.getText()
            val birthDate = binding.etBirthDate.getText().toString().trim()
            val identityNumber = binding.tilIdentityNumber.getText()
            val city = binding.tilLocale.getText()
            val phoneNumber = binding.tilPhone.getText()

            // validate() runs each field's validator so errors are shown, while the decision to
            // save stays with onSaveClicked.
            binding.tilName.validate()
            binding.tilSurname.validate()
            binding.tilIdentityNumber.validate()
            binding.tilLocale.validate()
            binding.tilPhone.validate()

            analytics.track(Event("profile_dat_save"))
            analytics.track(Event("profile_edit"))

            // Ids still at -1 mean nothing was picked, and the view model gets them as they are.
            viewModel.onSaveClicked(name, surname, birthDate, identityId, identityNumber, nationalityId,
                countryId, provinceId, city, phonePrefixId, phoneNumber)
        }
    }

    private fun setUpIdentity() {
        binding.tilIdentity.setOnClickListener {
            // The request code ties the dialog's result to this fragment's onActivityResult branch
            // for identity.
            transaction(
                TaxonomyDialogFragment.newInstance(TaxonomyType.IDENTITY, R.string.profile_taxonomy_by_identity_type),
                this, IDENTITY_REQUEST_CODE)
        }
    }

    private fun setUpNationality() {
        binding.tilNationality.setOnClickListener {
            transaction(
                TaxonomyDialogFragment.newInstance(TaxonomyType.NATIONALITY, R.string.profile_taxonomy_by_nationality),
                this, NATIONALITY_REQUEST_CODE)
        }
    }

    private fun setUpCountry() {
        binding.tilCountry.setOnClickListener {
            transaction(
                TaxonomyDialogFragment.newInstance(TaxonomyType.COUNTRY, R.string.profile_taxonomy_by_country),
                this, COUNTRY_REQUEST_CODE)
        }
    }

    private fun setUpPhonePrefix() {
        binding.tilPhonePrefix.setOnClickListener {
            transaction(
                TaxonomyDialogFragment.newInstance(TaxonomyType.PHONE_PREFIX, R.string.profile_taxonomy_by_prefix),
                this, PHONE_PREFIX_REQUEST_CODE)
        }
    }

    /**
     * The province picker works only when a country is chosen and the view model says that country
     * has provinces; otherwise taps on the field do nothing.
     */
    private fun setUpProvince() {
        if (countryId == -1 || viewModel.isProvincesFromCountryEmpty(countryId)) {
            binding.tilProvince.setOnClickListener(null)
        } else {
            binding.tilProvince.setOnClickListener {
                transaction(
                    TaxonomyDialogFragment.newInstance(TaxonomyType.PROVINCE, R.string.profile_taxonomy_by_province, countryId),
                    this, PROVINCE_REQUEST_CODE)
            }
        }
    }

    /**
     * Request codes 900 to 904 tell apart the five taxonomy pickers in onActivityResult, so each
     * value must stay unique.
     */
    private companion object {
        @Deprecated("Deprecated request code.")
        const val IDENTITY_REQUEST_CODE = 900
        @Deprecated("Deprecated request code.")
        const val NATIONALITY_REQUEST_CODE = 901
        @Deprecated("Deprecated request code.")
        const val COUNTRY_REQUEST_CODE = 902
        @Deprecated("Deprecated request code.")
        const val PROVINCE_REQUEST_CODE = 903
        @Deprecated("Deprecated request code.")
        const val PHONE_PREFIX_REQUEST_CODE = 904
    }

}
