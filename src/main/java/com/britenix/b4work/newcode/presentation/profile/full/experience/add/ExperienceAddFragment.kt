/*
 * Lets the user fill in or edit one work experience entry: job title, company, sector, area,
 * description, begin and end month, and a still-working checkbox. The listeners forward input to
 * ExperienceAddViewModel. The view model replies through the Contract methods to fill the fields,
 * set validation rules, show dates and focus the first bad field. Job title, sector and area are
 * picked in dialogs whose answers come back to onActivityResult by request code, and so does the
 * delete confirmation. The begin and end pickers are fields of the fragment, so the dates set by
 * showBegin and showEnd carry over between openings.
 */
package com.britenix.b4work.newcode.presentation.profile.full.experience.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zallalor.library.analytics.Event
import com.britenix.b4work.R
import com.britenix.b4work.common.dialog.MonthYearPickerDialog
import com.britenix.b4work.databinding.FragmentProfileExperienceAddBinding
import com.britenix.b4work.design.extension.invalid
import com.britenix.b4work.design.extension.valid
import com.britenix.b4work.domain.dto.TaxonomyType
import com.britenix.b4work.domain.profile.experience.ExperienceDto
import com.britenix.b4work.newcode.extension.viewBinding
import com.britenix.b4work.newcode.presentation.common.AsyncFragment
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.setUpToolbar
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.profile.focusOn
import com.britenix.b4work.newcode.presentation.profile.full.experience.ExperienceMetric
import com.britenix.b4work.newcode.presentation.profile.full.experience.delete.ExperienceDeleteDialog
import com.britenix.b4work.newcode.presentation.profile.full.experience.job_filter.JobFilterDialogFragment
import com.britenix.b4work.newcode.presentation.profile.full.taxonomy.TaxonomyDialogFragment
import com.britenix.b4work.newcode.presentation.profile.full.taxonomy.transaction
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import java.util.Calendar

class ExperienceAddFragment : AsyncFragment<ExperienceAddViewModel>(), ExperienceAddViewModel.Contract {

    override val layoutId = R.layout.fragment_profile_experience_add

    /**
     * Koin passes this fragment to the view model factory; the view model uses it as its Contract.
     */
    override val viewModel: ExperienceAddViewModel by viewModel { parametersOf(this) }

    override val binding: FragmentProfileExperienceAddBinding by viewBinding {
        FragmentProfileExperienceAddBinding.bind(it)
    }

    /**
     * Forwards only the picked year and month; the other two callback arguments are ignored.
     */
    private val beginDialog = MonthYearPickerDialog { _, year, month, _ ->
        viewModel.onBeginChanged(year, month)
    }

    private val endDialog = MonthYearPickerDialog { _, year, month, _ ->
        viewModel.onEndChanged(year, month)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(R.string.profile_experience_add)
        initializeListeners()
        // The dto is null when no args() bundle was given.
        viewModel.onViewCreated(arguments?.getParcelable(ARG_DTO))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only the label comes back into the field. Unlike sector and area, no id is sent to
            // the view model here; the field's own validate() then checks the new text.
            JOB_TITLE_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                binding.tilJobTitle.setText(data?.getStringExtra("label") ?: "")
                binding.tilJobTitle.validate()
            }
            // With missing data, the view model gets id -1 and the field an empty label, but the
            // field is still marked valid.
            SECTOR_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                viewModel.onSectorPicked(data?.getIntExtra("id", -1) ?: -1)
                binding.tilSector.setText(data?.getStringExtra("label") ?: "")
                binding.tilSector.valid()
            }
            AREA_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                viewModel.onAreaPicked(data?.getIntExtra("id", -1) ?: -1)
                binding.tilArea.setText(data?.getStringExtra("label") ?: "")
                binding.tilArea.valid()
            }
            // A confirm tracks the metric and tells the view model to delete; any other result is
            // only tracked as a cancel.
            DELETE_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                analytics.track(Event(ExperienceMetric.DELETE_CONFIRM))
                viewModel.onDeleteConfirmed()
            } else {
                analytics.track(Event(ExperienceMetric.DELETE_CANCEL))
            }
        }
    }

    override fun renderExperience(model: ExperienceAddModel) {
        binding.tilJobTitle.setText(model.experienceTitle)
        binding.tilCompanyName.setText(model.companyName)
        binding.tilSector.setText(model.sector)
        binding.tilArea.setText(model.area)
        // A null description becomes an empty field.
        binding.tilDescription.setText(model.description ?: "")
        // A change of state here also runs the checkbox listener, which disables or re-enables the
        // end field.
        binding.tvCheck.isChecked = model.stillWorkingHere
    }

    override fun showDeleteExperience() {
        binding.tvDelete.show()
    }

    override fun hideDeleteExperience() {
        binding.tvDelete.hide()
    }

    /**
     * The picker moves to the same date so it reopens on it; revalidating clears a mandatory error
     * left by an earlier save.
     */
    override fun showBegin(begin: Calendar, text: String) {
        binding.etBegin.setText(text)
        beginDialog.setCurrentDate(begin)
        validateBegin()
    }

    override fun showEnd(end: Calendar, text: String) {
        binding.etEnd.setText(text)
        endDialog.setCurrentDate(end)
        validateEnd()
    }

    /**
     * Sets the latest month the end picker accepts.
     */
    override fun updateEndMaxDate(year: Int, month: Int) {
        endDialog.setMaxDate(year, month)
    }

    override fun setupJobTitle(condition: (String) -> Boolean) {
        binding.tilJobTitle.initValidation(condition, R.string.profile_error_min_two_chars)
    }

    override fun setupCompanyName(condition: (String) -> Boolean) {
        binding.tilCompanyName.initValidation(condition, R.string.profile_error_min_two_chars)
    }

    /**
     * The description uses the maximum-characters message, unlike the two-character rule for title
     * and company.
     */
    override fun setupDescription(condition: (String) -> Boolean) {
        binding.tilDescription.initValidation(condition, R.string.profile_error_max_chars)
    }

    override fun focusJobTitle() {
        binding.svContainer.focusOn(binding.tilJobTitle)
    }

    override fun focusCompanyName() {
        binding.svContainer.focusOn(binding.tilCompanyName)
    }

    /**
     * Sector and area are picked, not typed, and have no rule of their own, so these focus methods
     * set the mandatory error themselves; the typed fields already got theirs from validate() on
     * save.
     */
    override fun focusSector() {
        binding.tilSector.invalid(getString(R.string.profile_error_mandatory_field))
        binding.svContainer.focusOn(binding.tilSector)
    }

    override fun focusArea() {
        binding.tilArea.invalid(getString(R.string.profile_error_mandatory_field))
        binding.svContainer.focusOn(binding.tilArea)
    }

    override fun focusDescription() {
        binding.svContainer.focusOn(binding.tilDescription)
    }

    override fun focusBegin() {
        binding.svContainer.focusOn(binding.tilBegin)
    }

    override fun focusEnd() {
        binding.svContainer.focusOn(binding.tilEnd)
    }

    /**
     * Pauses 600 ms before navigating up; the coroutine is tied to the fragment's lifecycle, so a
     * destroyed fragment does not navigate.
     */
    override fun showAddSuccess() {
        lifecycleScope.launch {
            delay(600)
            findNavController().navigateUp()
        }
    }

    private fun initializeListeners() {
        binding.tilJobTitle.addTextChangedListener { viewModel.onJobTitleChanged(it) }
        binding.tilCompanyName.addTextChangedListener { viewModel.onCompanyNameChanged(it) }
        binding.tilDescription.addTextChangedListener { viewModel.onDescriptionChanged(it) }

        // The current title is passed to the filter dialog as its starting text; the chosen label
        // returns under JOB_TITLE_REQUEST_CODE.
        binding.tilJobTitle.setOnClickListener {
            JobFilterDialogFragment.newInstance(R.string.profile_experience_title, binding.tilJobTitle.text)
                .transaction(this, JOB_TITLE_REQUEST_CODE)
        }
        binding.tilSector.setOnClickListener {
            TaxonomyDialogFragment.newInstance(TaxonomyType.SECTOR, R.string.profile_experience_title)
                .transaction(this, SECTOR_REQUEST_CODE)
        }
        binding.tilArea.setOnClickListener {
            TaxonomyDialogFragment.newInstance(TaxonomyType.AREA, R.string.profile_experience_title)
                .transaction(this, AREA_REQUEST_CODE)
        }

        // Clears focus before the picker opens; any exception from show() is logged and the tap
        // has no further effect.
        binding.etBegin.setOnClickListener {
            view?.clearFocus()
            try {
                beginDialog.show(parentFragmentManager, "ExperienceMonthPickerDialogBegin")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        binding.etEnd.setOnClickListener {
            view?.clearFocus()
            try {
                endDialog.show(parentFragmentManager, "ExperienceMonthPickerDialogEnd")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        // Checked means no end date is needed: revalidating makes the end field valid, then it is
        // disabled and its text colour changed. Unchecking re-enables it, and a blank end turns
        // invalid.
        binding.tvCheck.setOnCheckedChangeListener { _, checked ->
            viewModel.onStillWorkingHereChanged(checked)
            validateEnd()
            binding.tilEnd.isEnabled = !checked
            binding.etEnd.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (checked) R.color.ds_very_light_pink_three else R.color.ds_greyish_brown_two
                )
            )
        }

        // All typed fields and both dates are checked first, so their errors show together; the
        // view model then gets the checkbox state and decides on saving.
        binding.btnSave.setOnClickListener {
            binding.tilJobTitle.validate()
            binding.tilCompanyName.validate()
            binding.tilDescription.validate()
            validateBegin()
            validateEnd()
            analytics.track(Event(ExperienceMetric.SAVE))
            viewModel.onSaveClicked(binding.tvCheck.isChecked)
        }

        binding.tvDelete.setOnClickListener {
            analytics.track(Event(ExperienceMetric.DELETE))
            // Targeting this fragment routes the dialog's answer to onActivityResult under
            // DELETE_REQUEST_CODE.
            ExperienceDeleteDialog().apply {
                setTargetFragment(this@ExperienceAddFragment, DELETE_REQUEST_CODE)
            }.show(parentFragmentManager, DELETE_TAG)
        }
    }

    /**
     * Whitespace-only text counts as blank and shows the mandatory error.
     */
    private fun validateBegin() {
        if (binding.etBegin.text.toString().isBlank()) {
            binding.tilBegin.invalid(getString(R.string.profile_error_mandatory_field))
        } else {
            binding.tilBegin.valid()
        }
    }

    /**
     * For example, unchecked with empty end text gives the error, while checked, or any end text,
     * is valid.
     */
    private fun validateEnd() {
        if (binding.tvCheck.isChecked || binding.etEnd.text.toString().isNotBlank()) {
            binding.tilEnd.valid()
        } else {
            binding.tilEnd.invalid(getString(R.string.profile_error_mandatory_field))
        }
    }

    companion object {
        /**
         * The four codes only need to be distinct within this fragment, because the when in
         * onActivityResult picks its branch by them.
         */
        private const val JOB_TITLE_REQUEST_CODE = 581
        private const val SECTOR_REQUEST_CODE = 582
        private const val AREA_REQUEST_CODE = 583
        private const val DELETE_REQUEST_CODE = 584
        private const val DELETE_TAG = "tag:delete"
        private const val ARG_DTO = "arg:dto"

        /**
         * Wraps a dto under ARG_DTO, which onViewCreated reads back.
         */
        fun args(dto: ExperienceDto) = Bundle().apply {
            putParcelable(ARG_DTO, dto)
        }
    }
}
