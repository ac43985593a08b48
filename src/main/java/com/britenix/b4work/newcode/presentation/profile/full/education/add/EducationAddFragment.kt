/*
 * Lets the user fill in or edit one education entry: title, study centre, level of studies, begin
 * and end month, and a still-studying checkbox. The listeners forward input to
 * EducationAddViewModel. The view model answers through the Contract methods to render values,
 * show dates, set validation rules and focus the first bad field. The level pick and the delete
 * confirmation come back as dialog results in onActivityResult, matched by request code. Listeners
 * are attached before the view model gets the optional dto, so any value it renders into the
 * checkbox runs through the same listener as user input.
 */
package com.britenix.b4work.newcode.presentation.profile.full.education.add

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
import com.britenix.b4work.databinding.FragmentProfileEducationAddBinding
import com.britenix.b4work.design.extension.invalid
import com.britenix.b4work.design.extension.valid
import com.britenix.b4work.domain.dto.TaxonomyType
import com.britenix.b4work.domain.profile.education.EducationDto
import com.britenix.b4work.newcode.extension.viewBinding
import com.britenix.b4work.newcode.presentation.common.AsyncFragment
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.setUpToolbar
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.profile.focusOn
import com.britenix.b4work.newcode.presentation.profile.full.education.EducationMetric
import com.britenix.b4work.newcode.presentation.profile.full.education.delete.EducationDeleteDialog
import com.britenix.b4work.newcode.presentation.profile.full.taxonomy.TaxonomyDialogFragment
import com.britenix.b4work.newcode.presentation.profile.full.taxonomy.transaction
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import java.util.Calendar

class EducationAddFragment : AsyncFragment<EducationAddViewModel>(), EducationAddViewModel.Contract {

    override val layoutId = R.layout.fragment_profile_education_add

    /**
     * Koin builds the view model with this fragment as its parameter, which is how the view model
     * reaches the Contract methods below.
     */
    override val viewModel: EducationAddViewModel by viewModel { parametersOf(this) }

    override val binding: FragmentProfileEducationAddBinding by viewBinding {
        FragmentProfileEducationAddBinding.bind(it)
    }

    /**
     * Kept for the fragment's whole life, so the date set by showBegin stays in the picker between
     * openings; only the picked year and month are forwarded, and the other two callback arguments
     * are ignored.
     */
    private val beginDialog = MonthYearPickerDialog { _, year, month, _ ->
        viewModel.onBeginChanged(year, month)
    }

    /**
     * Works like beginDialog for the end month; its upper limit is moved by updateEndMaxDate.
     */
    private val endDialog = MonthYearPickerDialog { _, year, month, _ ->
        viewModel.onEndChanged(year, month)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(R.string.profile_education_save_add)
        initializeListeners()
        // The dto is null when the fragment was opened without args(), so the view model then has
        // nothing to prefill.
        viewModel.onViewCreated(arguments?.getParcelable(ARG_DTO))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // If data is null or lacks the extras, the view model gets id -1, the field gets an
            // empty label, and the field is still marked valid.
            LEVEL_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                viewModel.onLevelPicked(data?.getIntExtra("id", -1) ?: -1)
                binding.tilStudiesLevel.setText(data?.getStringExtra("label") ?: "")
                binding.tilStudiesLevel.valid()
            }
            // Any result other than RESULT_OK is only tracked as a cancel, and the view model is
            // not told.
            DELETE_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                analytics.track(Event(EducationMetric.DELETE_CONFIRM))
                viewModel.onDeleteConfirmed()
            } else {
                analytics.track(Event(EducationMetric.DELETE_CANCEL))
            }
        }
    }

    override fun renderEducation(educationAddModel: EducationAddModel) {
        binding.tilTitle.setText(educationAddModel.title)
        binding.tilStudyCenter.setText(educationAddModel.educationCenter)
        binding.tilStudiesLevel.setText(educationAddModel.level)
        // If this changes the checkbox state, its change listener runs too, which forwards the
        // value and enables or disables the end field.
        binding.tvCheck.isChecked = educationAddModel.stillHere
    }

    override fun showDeleteEducation() {
        binding.tvDelete.show()
    }

    override fun hideDeleteEducation() {
        binding.tvDelete.hide()
    }

    /**
     * Writes the formatted text and moves the picker to the same date so it reopens there;
     * revalidating clears a mandatory error once a date is present.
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
     * Sets the end picker's upper limit to the given year and month.
     */
    override fun updateEndMaxDate(year: Int, month: Int) {
        endDialog.setMaxDate(year, month)
    }

    /**
     * The view model supplies the rule; text that fails it shows the minimum-two-characters
     * message.
     */
    override fun setupTitle(condition: (String) -> Boolean) {
        binding.tilTitle.initValidation(condition, R.string.profile_error_min_two_chars)
    }

    override fun setupCenter(condition: (String) -> Boolean) {
        binding.tilStudyCenter.initValidation(condition, R.string.profile_error_min_two_chars)
    }

    override fun focusTitle() {
        binding.svContainer.focusOn(binding.tilTitle)
    }

    override fun focusCenter() {
        binding.svContainer.focusOn(binding.tilStudyCenter)
    }

    /**
     * The level is picked, not typed, and has no validation rule of its own, so the mandatory
     * error is set here before scrolling; title and centre get theirs from validate() on save.
     */
    override fun focusLevelStudies() {
        binding.tilStudiesLevel.invalid(getString(R.string.profile_error_mandatory_field))
        binding.svContainer.focusOn(binding.tilStudiesLevel)
    }

    override fun focusBegin() {
        binding.svContainer.focusOn(binding.tilBegin)
    }

    override fun focusEnd() {
        binding.svContainer.focusOn(binding.tilEnd)
    }

    /**
     * Waits 600 ms, then pops back; the coroutine runs in lifecycleScope, so it is cancelled if
     * the fragment is destroyed first.
     */
    override fun showAddSuccess() {
        lifecycleScope.launch {
            delay(600)
            findNavController().navigateUp()
        }
    }

    private fun initializeListeners() {
        binding.tilTitle.addTextChangedListener { viewModel.onTitleChanged(it) }
        binding.tilStudyCenter.addTextChangedListener { viewModel.onStudyCenterChanged(it) }

        // Opens the level list; the pick returns to onActivityResult under LEVEL_REQUEST_CODE.
        binding.tilStudiesLevel.setOnClickListener {
            TaxonomyDialogFragment.newInstance(TaxonomyType.STUDIES_LEVEL, R.string.profile_education_title)
                .transaction(this, LEVEL_REQUEST_CODE)
        }

        // Clears focus from the form before the picker opens; any exception from show() is logged
        // and the tap does nothing further.
        binding.etBegin.setOnClickListener {
            view?.clearFocus()
            try {
                beginDialog.show(parentFragmentManager, "EducationMonthPickerDialogBegin")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        binding.etEnd.setOnClickListener {
            view?.clearFocus()
            try {
                endDialog.show(parentFragmentManager, "EducationMonthPickerDialogEnd")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        // The end date is only needed while unchecked: checking revalidates the end field (now
        // always valid), disables it and swaps its text colour; unchecking re-enables it, and a
        // blank end then shows the mandatory error.
        binding.tvCheck.setOnCheckedChangeListener { _, checked ->
            viewModel.onStillHereChanged(checked)
            validateEnd()
            binding.tilEnd.isEnabled = !checked
            binding.etEnd.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (checked) R.color.ds_very_light_pink_three else R.color.ds_greyish_brown_two
                )
            )
        }

        // The local checks run first so every field error shows at once; the view model then gets
        // the checkbox state and makes the save decision.
        binding.btnSave.setOnClickListener {
            binding.tilTitle.validate()
            binding.tilStudyCenter.validate()
            validateBegin()
            validateEnd()
            analytics.track(Event(EducationMetric.SAVE))
            viewModel.onSaveClicked(binding.tvCheck.isChecked)
        }

        // The dialog gets this fragment as its target, so its answer arrives in onActivityResult
        // under DELETE_REQUEST_CODE.
        binding.tvDelete.setOnClickListener {
            analytics.track(Event(EducationMetric.DELETE))
            EducationDeleteDialog().apply {
                setTargetFragment(this@EducationAddFragment, DELETE_REQUEST_CODE)
            }.show(parentFragmentManager, DELETE_TAG)
        }
    }

    /**
     * Blank means empty or whitespace only; for example, " " shows the mandatory-field error.
     */
    private fun validateBegin() {
        if (binding.etBegin.text.toString().isBlank()) {
            binding.tilBegin.invalid(getString(R.string.profile_error_mandatory_field))
        } else {
            binding.tilBegin.valid()
        }
    }

    /**
     * Valid while still studying or when end text is present: checked with an empty end is valid,
     * and unchecked with an empty end shows the mandatory error.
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
         * These codes only need to differ from each other, because onActivityResult tells the
         * results apart by them.
         */
        private const val LEVEL_REQUEST_CODE = 571
        private const val DELETE_REQUEST_CODE = 572
        private const val DELETE_TAG = "tag:delete"
        private const val ARG_DTO = "arg:dto"

        /**
         * Puts the dto under ARG_DTO; onViewCreated reads it back and hands it to the view model.
         */
        fun args(dto: EducationDto) = Bundle().apply {
            putParcelable(ARG_DTO, dto)
        }
    }
}
