/*
 * Shows a form for adding or editing a course entry: user edits go to CourseAddViewModel, and the
 * view model calls back through its Contract to render fields, dates, validation rules and focus.
 * The fragment hands itself to the view model through Koin parameters. On view creation it wires
 * listeners and passes the optional CourseDto from its arguments. Begin and end months come from
 * two MonthYearPickerDialog instances whose picks go to the view model, which answers through
 * showBegin and showEnd. Deletion runs through CourseDeleteDialog, whose result returns by request
 * code to onActivityResult, and a successful save navigates back after a short pause.
 */
package com.britenix.b4work.newcode.presentation.profile.full.course.add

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
import com.britenix.b4work.databinding.FragmentProfileCourseAddBinding
import com.britenix.b4work.design.extension.invalid
import com.britenix.b4work.design.extension.valid
import com.britenix.b4work.domain.profile.course.CourseDto
import com.britenix.b4work.newcode.extension.viewBinding
import com.britenix.b4work.newcode.presentation.common.AsyncFragment
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.setUpToolbar
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.profile.focusOn
import com.britenix.b4work.newcode.presentation.profile.full.course.delete.CourseDeleteDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import java.util.Calendar

class CourseAddFragment : AsyncFragment<CourseAddViewModel>(), CourseAddViewModel.Contract {

    override val layoutId = R.layout.fragment_profile_course_add

    /**
     * Passing this fragment as a parameter gives the view model its Contract, so its render and
     * focus callbacks land on this instance.
     */
    override val viewModel: CourseAddViewModel by viewModel {
        parametersOf(this)
    }

    override val binding: FragmentProfileCourseAddBinding by viewBinding {
        FragmentProfileCourseAddBinding.bind(it)
    }

    /**
     * The dialog lives as long as the fragment, so the date set through setCurrentDate is kept
     * between showings; only year and month are forwarded.
     */
    private val beginDialog = MonthYearPickerDialog { _, year, month, _ ->
        viewModel.onBeginChanged(year, month)
    }

    private val endDialog = MonthYearPickerDialog { _, year, month, _ ->
        viewModel.onEndChanged(year, month)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(R.string.profile_course_save_add)
        initializeListeners()
        // Null is passed when the fragment has no arguments or no ARG_DTO entry, as happens when
        // it is opened without args().
        viewModel.onViewCreated(arguments?.getParcelable(ARG_DTO))
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the delete dialog's result is handled here; any result code other than RESULT_OK is
        // tracked as a cancel and leaves the course untouched.
        if (requestCode == DELETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                analytics.track(Event("profile_cou_delete_confirm"))
                viewModel.onDeleteConfirmed()
            } else {
                analytics.track(Event("profile_cou_delete_cancel"))
            }
        }
    }

    override fun renderEducation(model: CourseAddModel) {
        binding.tilTitle.setText(model.title)
        binding.tilStudyCenter.setText(model.educationCenter)
        binding.tvCheck.setChecked(model.stillHere)
    }

    override fun showDeleteEducation() {
        binding.tvDelete.show()
    }

    override fun hideDeleteEducation() {
        binding.tvDelete.hide()
    }

    /**
     * Syncing the dialog keeps the picker opening at the shown month, and revalidating clears the
     * mandatory-field error once text is present.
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

    override fun updateEndMaxDate(year: Int, month: Int) {
        endDialog.setMaxDate(year, month)
    }

    override fun setupTitle(condition: (String) -> Boolean) {
        binding.tilTitle.initValidation(condition, R.string.profile_error_min_two_chars)
    }

    override fun focusTitle() {
        binding.svContainer.focusOn(binding.tilTitle)
    }

    override fun setupCenter(condition: (String) -> Boolean) {
        binding.tilStudyCenter.initValidation(condition, R.string.profile_error_min_two_chars)
    }

    override fun focusCenter() {
        binding.svContainer.focusOn(binding.tilStudyCenter)
    }

    override fun focusBegin() {
        binding.svContainer.focusOn(binding.tilBegin)
    }

    override fun focusEnd() {
        binding.svContainer.focusOn(binding.tilEnd)
    }

    override fun showAddSuccess() {
        // Running in lifecycleScope means the 600 ms wait and the navigation are cancelled if the
        // fragment's lifecycle ends first.
        lifecycleScope.launch {
            delay(600)
            findNavController().navigateUp()
        }
    }

    private fun initializeListeners() {
        binding.tilTitle.addTextChangedListener { viewModel.onTitleChanged(it) }
        binding.tilStudyCenter.addTextChangedListener { viewModel.onStudyCenterChanged(it) }

        binding.etBegin.setOnClickListener {
            view?.clearFocus()
            // Any exception from show is logged and swallowed, so a failed show does not crash the
            // click.
            try {
                beginDialog.show(parentFragmentManager, "CourseMonthPickerDialogBegin")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        binding.etEnd.setOnClickListener {
            view?.clearFocus()
            try {
                endDialog.show(parentFragmentManager, "CourseMonthPickerDialogEnd")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        // The view model is told first; validateEnd then reads isChecked, so a checked box makes
        // the end field valid even when empty. The end field is also disabled and greyed while
        // checked.
        binding.tvCheck.setOnCheckedChangeListener { _, checked ->
            viewModel.onStillHereChanged(checked)
            validateEnd()
            binding.tilEnd.setEnabled(!checked)
            binding.etEnd.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (checked) R.color.ds_very_light_pink_three else R.color.ds_greyish_brown_two
                )
            )
        }

        // These checks only update the visible error states. The save decision is left to
        // onSaveClicked, which also receives the still-here flag.
        binding.btnSave.setOnClickListener {
            binding.tilTitle.validate()
            binding.tilStudyCenter.validate()
            validateBegin()
            validateEnd()
            analytics.track(Event("profile_cou_save"))
            viewModel.onSaveClicked(binding.tvCheck.isChecked)
        }

        binding.tvDelete.setOnClickListener {
            analytics.track(Event("profile_cou_delete"))
            val dialog = CourseDeleteDialog()
            // The request code must match the one checked in onActivityResult, or the dialog's
            // answer is ignored.
            dialog.setTargetFragment(this, DELETE_REQUEST_CODE)
            dialog.show(parentFragmentManager, DELETE_TAG)
        }
    }

    private fun validateBegin() {
        // isBlank treats whitespace-only text as empty, so "  " shows the mandatory error.
        if (binding.etBegin.text.toString().isBlank()) {
            binding.tilBegin.invalid(getString(R.string.profile_error_mandatory_field))
        } else {
            binding.tilBegin.valid()
        }
    }

    private fun validateEnd() {
        // The end date counts as valid when the box is checked or the text is non-blank. For
        // example, unchecked with "" gives an error, while checked with "" is valid.
        if (binding.tvCheck.isChecked || binding.etEnd.text.toString().isNotBlank()) {
            binding.tilEnd.valid()
        } else {
            binding.tilEnd.invalid(getString(R.string.profile_error_mandatory_field))
        }
    }

    companion object {
        private const val DELETE_REQUEST_CODE = 546
        private const val DELETE_TAG = "tag:delete"
        private const val ARG_DTO = "arg:dto"

        /**
         * Builds the arguments that onViewCreated reads back under ARG_DTO.
         */
        fun args(dto: CourseDto) = Bundle().apply {
            putParcelable(ARG_DTO, dto)
        }
    }
}
