/*
 * Lets the user view and edit their profile and save it through an injected presenter. On each
 * resume the fragment emits on profileObservable, which runs the load action the presenter
 * registered through getProfile; the result arrives in onProfileResult, which fills the form and
 * the country/province picker. A save click marks empty fields and emits on saveProfileObservable;
 * only emissions that pass isAllFill copy the form into the cached profile and hand it to the
 * presenter's update action, and success opens a confirmation dialog. The fields countryId,
 * provinceId, birthDateValue and profile are shared between loading, picking, validation and
 * saving.
 */
package com.britenix.b4work.newcode.presentation.profile.edit

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.britenix.b4work.R
import com.britenix.b4work.databinding.ProfileEditBinding
import com.britenix.b4work.domain.dto.TaxonomyType
import com.britenix.b4work.domain.profile.dto.ProfileDto
import com.britenix.b4work.domain.redux.reducers.Branding
import com.britenix.b4work.newcode.navigateSafe
import com.britenix.b4work.newcode.presentation.ViewFactory
import com.britenix.b4work.newcode.presentation.base.BaseFragment
import com.britenix.b4work.newcode.presentation.components.InputField
import com.britenix.b4work.newcode.presentation.extensions.addRightDrawableWithClickListener
import com.britenix.b4work.newcode.presentation.extensions.afterTextChanged
import com.britenix.b4work.newcode.presentation.extensions.changeDrawableColor
import com.britenix.b4work.newcode.presentation.extensions.fetchColor
import com.britenix.b4work.newcode.presentation.extensions.getColor
import com.britenix.b4work.newcode.presentation.extensions.onClick
import com.britenix.b4work.newcode.presentation.extensions.setUpToolbar
import com.britenix.b4work.newcode.presentation.presenters.GetProfileView
import com.britenix.b4work.newcode.presentation.presenters.ITaxonomyPresenter
import com.britenix.b4work.newcode.presentation.presenters.UpdateProfileView
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class EditProfileFragment : BaseFragment<ProfileEditBinding>(), UpdateProfileView,
        GetProfileView, EditProfilePresenter.Contract {

    private val navController by lazy { findNavController() }
    private val presenter: EditProfilePresenter by inject { parametersOf(this) }
    /**
     * PublishSubject does not replay, so save clicks reach only subscriptions that already exist
     * through updateProfile.
     */
    private val saveProfileObservable: PublishSubject<Unit> = PublishSubject.create()
    private val profileObservable: PublishSubject<Unit> = PublishSubject.create()
    /**
     * -1 means no country or province is chosen; isAllFill treats a countryId of -1 as missing.
     */
    private var countryId: Int = -1
    private var provinceId: Int = -1
    /**
     * Seconds since the epoch, from the loaded profile or the date picker; null until one of them
     * supplies it.
     */
    private var birthDateValue: Long? = null
    private lateinit var profile: ProfileDto
    private lateinit var taxonomyPresenter: ITaxonomyPresenter
    /**
     * Lazy because binding exists only once the view is created; these five fields must be
     * non-blank to save and get inline empty errors.
     */
    private val textViews: List<InputField> by lazy {
        listOf(binding.tvName, binding.tvSurname, binding.tvEmail, binding.tvPhone, binding.tvCity)
    }

    override fun getBackStackTag(): String = this::class.java.name


    override fun getLayoutId(): Int = R.layout.profile_edit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewFactory.addEditProfileObserver(this)
        // Must be built before setDataToPickers, which reads country and province taxonomies from
        // it.
        taxonomyPresenter = ViewFactory.buildTaxonomyPresenter()
        setDataToPickers()
        clearEmailFocus()

        binding.btnSave.onClick(disposeBag) {
            // Errors are shown on every click, even when isAllFill later drops the save.
            showError()
            saveProfileObservable.onNext(Unit)
        }

        setUpToolbar(R.string.editprofile_nav_title)

        binding.tvEmail.editText?.addRightDrawableWithClickListener(R.drawable.ic_edit_email_info) {
            presenter.onEmailInfoClicked()
            navController.navigateSafe(R.id.open_profile_email_dialog_action)
        }

        binding.tvPhone.editText?.inputType = InputType.TYPE_CLASS_NUMBER
        binding.tvCity.editText?.imeOptions = EditorInfo.IME_ACTION_DONE

        inlineValidation()
        changeBrandingColor()
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribe()
        // Emitted after presenter.subscribe because the subject does not replay; an emission
        // before any getProfile subscription is lost.
        profileObservable.onNext(Unit)
    }

    override fun onPause() {
        presenter.unSubscribe()
        super.onPause()
    }

    override fun onDestroyView() {
        presenter.onDestroy()
        super.onDestroyView()
    }

    /**
     * Each emission shows the loader and runs the presenter's load action; the outcome comes back
     * through onProfileResult or onProfileError.
     */
    override fun getProfile(func: () -> Unit) {

        profileObservable.subscribe {
            showLoader()
            func()
        }

    }

    override fun onProfileResult(profile: ProfileDto) {
        hideLoader()
        this.profile = profile
        setTvInfo(profile)
    }

    override fun onProfileError() {
        showGenericBindedError()
    }

    /**
     * The filter drops clicks while required data is missing; saveProfile writes the form into
     * profile before func receives it.
     */
    override fun updateProfile(func: (profile: ProfileDto) -> Unit) {

        saveProfileObservable.filter { isAllFill() }.subscribe {
            showLoader()
            saveProfile()
            func.invoke(profile)
        }

    }

    override fun onUpdateResult() {
        presenter.saveProfile()
        hideLoader()
        navController.navigateSafe(R.id.open_update_profile_dialog_action)
    }

    override fun onUpdateError() {
        hideLoader()
        showGenericBindedError()
    }

    /**
     * Besides filling the views, this overwrites countryId and provinceId with the loaded
     * residence ids, so later saves use them until the user picks again.
     */
    private fun setTvInfo(profile: ProfileDto) {
        binding.tvEmail.setText(profile.contact.email)
        profile.person?.apply {
            binding.tvName.setText(name)
            binding.tvSurname.setText(surname)

            val dateFormat = SimpleDateFormat("dd/MM/yyyy")
            birthDate?.let {
                birthDateValue = it
                val calendar = Calendar.getInstance()
                // birth date is stored in seconds
                calendar.time = Date(it * 1000)
                binding.tvBirthDate.setText(dateFormat.format(calendar.time))
            }
        }

        profile.contact.phone?.let { phone ->
            phone.number?.let {
                if (!it.isBlank())
                    binding.tvPhone.setText(it)
            }
        }

        var country = ""
        var province = ""

        profile.residence?.let {

            it.countryId?.let {
                // getById turns a taxonomy id into its display name.
                country = taxonomyPresenter.getById(it)
                countryId = it
            }
            it.provinceId?.let {
                province = taxonomyPresenter.getById(it)
                provinceId = it
                binding.fcvLocation.setSecondSpinnerItem(provinceId)
                binding.fcvLocation.setSecondPickerText(province)
            }

            binding.tvCity.setText(it.city)
        }

        // Without a residence, both names stay empty and countryId keeps its previous value (-1 on
        // the first load).
        binding.fcvLocation.setText(country, province)
        binding.fcvLocation.setFirstSpinnerItem(countryId)

        // A new country resets provinceId to -1, since the old province may not belong to it; any
        // other picked type is taken as a province.
        binding.fcvLocation.onItemPicked {
            when {
                it.type == "countryId" -> {
                    countryId = it.id
                    provinceId = -1
                }
                else -> provinceId = it.id
            }
        }
    }

    private fun setDataToPickers() {
        context?.let { ctx ->

            binding.fcvLocation.let { selector ->
                selector.setFirstSpinnerItems(taxonomyPresenter.getByType(TaxonomyType.COUNTRY))
                // On a country choice, the province list is reloaded from that country's child
                // taxonomies and the current provinceId is reselected.
                selector.setDependency(true) {
                    binding.fcvLocation.setSecondSpinnerItems(taxonomyPresenter.getChildTaxonomy(it))
                    val province = taxonomyPresenter.getById(provinceId)
                    binding.fcvLocation.setSecondSpinnerItem(provinceId)
                    binding.fcvLocation.setSecondPickerText(province)
                }
            }

            // The dialog opens on today's date.
            val birthDatePicker = Calendar.getInstance().apply {
                val year = get(Calendar.YEAR)
                val month = get(Calendar.MONTH)
                val day = get(Calendar.DAY_OF_MONTH)

                val datePickerDialog = DatePickerDialog(ctx,
                        { _, y, m, d ->
                            val time = GregorianCalendar(y, m, d).time
                            // Stored in seconds to match the loaded birthDate; the date is local
                            // midnight of the picked day.
                            birthDateValue = time.time / 1000
                            // The month is zero-based, so 5 March 2000 arrives as m = 2 and shows
                            // "5/3/2000", unpadded, unlike the "05/03/2000" produced for a loaded
                            // date.
                            binding.tvBirthDate.setText("$d/${m + 1}/$y")
                        }, year, month, day)

                // users must be at least 16 years old
                val restrictDate = Calendar.getInstance().apply {
                    add(Calendar.YEAR, -16)
                }
                // maxDate is in milliseconds; today minus 16 years is the latest date that can be
                // picked.
                datePickerDialog.datePicker.maxDate = restrictDate.time.time

                binding.tvBirthDate.editText?.apply {
                    // TYPE_NULL and no touch focus keep the keyboard away, so the date can only be
                    // set through the dialog.
                    inputType = InputType.TYPE_NULL
                    isFocusableInTouchMode = false
                    setOnClickListener {
                        datePickerDialog.show()
                    }
                }
            }
        }
    }

    private fun saveProfile() {
        // Mutates the cached profile in place; countryId and provinceId may still be -1 here.
        profile.setProfileValues(binding.tvName.getText(),
                binding.tvSurname.getText(),
                birthDateValue,
                binding.tvPhone.getText(),
                countryId,
                provinceId,
                binding.tvCity.getText()
        )
    }

    private fun isAllFill(): Boolean {
        // Until the first load completes, profile is unset and every save click is dropped.
        if (!::profile.isInitialized) return false

        // The stored residence country wins over a picked one; the picked countryId counts only
        // when the profile has none. With neither, the value is -1 and validation fails.
        val validCountry = profile.residence?.countryId ?: countryId
        // A picked date takes precedence over the loaded one.
        val validBirthDate = birthDateValue ?: profile.person?.birthDate

        return if (validBirthDate == null || validCountry == -1) false
        else textViews.map { !it.getText().isBlank() }.all { it }
    }

    private fun inlineValidation() {
        textViews.forEach { elm ->
            elm.editText?.afterTextChanged {
                elm.showErrorIfEmpty()
            }
        }
    }

    private fun showError() {
        textViews.forEach {
            it.showErrorIfEmpty()
        }

        // Location and birth date are checked only on a save click, not inline.
        binding.fcvLocation.showErrorIfEmpty()
        binding.tvBirthDate.showErrorIfEmpty()
    }

    private fun clearEmailFocus() {
        binding.tvEmail.editText?.let { emailText ->
            emailText.isFocusable = false
            emailText.isFocusableInTouchMode = false
            emailText.isClickable = false
            // Email is shown as read-only here; its right-hand icon opens a dialog instead.
            emailText.setTextColor(context!!.fetchColor(R.color.warm_grey))
        }
        binding.tvEmail.isClickable = false
        binding.tvEmail.isEnabled = true
        binding.tvEmail.isFocusable = false
        binding.tvEmail.isFocusableInTouchMode = false
    }

    private fun changeBrandingColor() {
        // Tints the save button's rounded background with the Branding colour.
        changeDrawableColor(binding.btnSave, R.drawable.bg_button_long_round_grey, getColor(Branding))
    }

}
