/*
 * Drives a form for adding, editing or deleting one education entry on a profile. onViewCreated
 * must run first: it records whether an existing entry is being edited, seeds the working draft
 * from it, pushes its fields and month labels to the view, and installs field validators. Each
 * field callback replaces the draft with a modified copy, and the date callbacks store the first
 * of the chosen month as epoch seconds. Saving checks the fields in a fixed order and focuses the
 * first invalid one, then calls update or add through loader.
 */
package com.britenix.b4work.newcode.presentation.profile.full.education.add

import com.britenix.b4work.domain.profile.education.EducationDto
import com.britenix.b4work.domain.profile.education.EducationRepository
import com.britenix.b4work.domain.repository.ITaxonomyRepository
import com.britenix.b4work.newcode.presentation.common.AsyncViewModel
import com.britenix.b4work.newcode.presentation.profile.util.ProfileValidator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class EducationAddViewModel(
    ui: Contract?,
    private val repository: EducationRepository,
    private val taxonomyRepository: ITaxonomyRepository,
) : AsyncViewModel<EducationAddViewModel.Contract>(ui) {

    override var ui: Contract? = ui
    /**
     * Non-null only when editing; its id selects update over add and enables delete.
     */
    private var updateDto: EducationDto? = null
    /**
     * Working draft sent on save. Changes replace it via copy, so the entry passed to
     * onViewCreated keeps its loaded values.
     */
    private var addDto = EducationDto()

    interface Contract : AsyncViewModel.Contract {
        fun renderEducation(educationAddModel: EducationAddModel)
        fun focusTitle()
        fun focusCenter()
        fun focusLevelStudies()
        fun focusBegin()
        fun focusEnd()
        fun updateEndMaxDate(year: Int, month: Int)
        fun showAddSuccess()
        fun showDeleteEducation()
        fun hideDeleteEducation()
        fun showBegin(begin: Calendar, text: String)
        fun showEnd(end: Calendar, text: String)
        fun setupTitle(condition: (String) -> Boolean)
        fun setupCenter(condition: (String) -> Boolean)
    }

    fun onViewCreated(dto: EducationDto?) {
        updateDto = dto
        if (dto != null) {
            addDto = dto
            ui?.renderEducation(EducationAddModel.from(dto, taxonomyRepository))

            // Setup begin
            val beginCalendar = Calendar.getInstance().also { calendar ->
                calendar.timeInMillis = dto.begin * 1000L
            }
            val beginYear = beginCalendar.get(Calendar.YEAR)
            // Calendar months are zero-based, so adding 1 gives the 1–12 month that formatDate and
            // the picker callbacks expect, e.g. MONTH 0 becomes 1.
            val beginMonth = beginCalendar.get(Calendar.MONTH) + 1

            // Same bound that onBeginChanged sends, so an edited entry's end picker matches its
            // loaded begin month.
            ui?.updateEndMaxDate(beginYear, beginMonth)
            val (begin, beginText) = formatDate(beginYear, beginMonth)
            ui?.showBegin(begin, beginText)

            // Setup end if not still studying
            dto.end?.let { end ->
                val endCalendar = Calendar.getInstance().also { calendar ->
                    calendar.timeInMillis = end * 1000L
                }
                val endYear = endCalendar.get(Calendar.YEAR)
                val endMonth = endCalendar.get(Calendar.MONTH) + 1
                val (endDate, endText) = formatDate(endYear, endMonth)
                ui?.showEnd(endDate, endText)
            }
            // Delete is offered only for an entry that already exists, matching onDeleteConfirmed
            // doing nothing otherwise.
            ui?.showDeleteEducation()
        } else {
            ui?.hideDeleteEducation()
        }

        initValidation()
    }

    fun onTitleChanged(title: String) {
        addDto = addDto.copy(title = title)
    }

    fun onStudyCenterChanged(educationCenter: String) {
        addDto = addDto.copy(educationCenter = educationCenter)
    }

    fun onTypePicked(typeId: Int) {
        addDto = addDto.copy(educationId = typeId)
    }

    fun onLevelPicked(levelId: Int) {
        addDto = addDto.copy(levelId = levelId)
    }

    fun onBeginChanged(year: Int, month: Int) {
        addDto = addDto.copy(
            begin = Calendar.getInstance()
                .also { calendar ->
                    calendar.set(Calendar.YEAR, year)
                    // The day is set to 1 so a shorter month does not roll over; the time keeps
                    // its current value. Dividing by 1000 stores seconds, matching the `* 1000L`
                    // used when loading.
                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                    calendar.set(Calendar.MONTH, month - 1)
                }
                .time
                .time / 1000
        )
        // Only the picker bound changes here; an end already stored in the draft is kept as is.
        ui?.updateEndMaxDate(year, month)
        val (begin, beginText) = formatDate(year, month)
        ui?.showBegin(begin, beginText)
    }

    fun onEndChanged(year: Int, month: Int) {
        addDto = addDto.copy(
            end = Calendar.getInstance()
                .also { calendar ->
                    calendar.set(Calendar.YEAR, year)
                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                    calendar.set(Calendar.MONTH, month - 1)
                }
                .time
                .time / 1000
        )
        // Echoes the picked month as a label, built the same way as for begin.
        val (end, endText) = formatDate(year, month)
        ui?.showEnd(end, endText)
    }

    fun onStillHereChanged(check: Boolean) {
        addDto = addDto.copy(currentStudying = check)
        // Checking clears any stored end so it is not saved. Unchecking leaves end null, so save
        // will ask for one again.
        if (check) addDto = addDto.copy(end = null)
    }

    /**
     * Whether an end is required comes from this argument, not from the draft's currentStudying
     * flag.
     */
    fun onSaveClicked(stillStudyingHere: Boolean) {
        val title = addDto.title
        // The `?: Unit` keeps the early return typed as Unit when ui is null. Only the first
        // failing field is focused: title, then center, level, begin, end.
        if (!ProfileValidator.validTwoChars(title)) return ui?.focusTitle() ?: Unit
        val educationCenter = addDto.educationCenter
        if (!ProfileValidator.validTwoChars(educationCenter)) return ui?.focusCenter() ?: Unit
        // A level id of zero or below counts as not picked; educationId is not checked.
        if (addDto.levelId <= 0) return ui?.focusLevelStudies() ?: Unit
        // A begin of 0 seconds is treated as never chosen.
        if (addDto.begin == 0L) return ui?.focusBegin() ?: Unit
        if (!stillStudyingHere && (addDto.end == 0L || addDto.end == null)) return ui?.focusEnd() ?: Unit

        // Both branches share the error and success callbacks and differ only in the repository
        // call.
        updateDto?.let { dto ->
            loader(
                { repository.update(dto.id, addDto) },
                { ui?.showGenericError() },
                { ui?.showAddSuccess() }
            )
        } ?: loader(
            { repository.add(addDto) },
            { ui?.showGenericError() },
            { ui?.showAddSuccess() }
        )
    }

    /**
     * Does nothing when adding, since there is no id to delete.
     */
    fun onDeleteConfirmed() {
        updateDto?.let { dto ->
            loader(
                { repository.delete(dto.id) },
                { ui?.showGenericError() },
                { ui?.showAddSuccess() }
            )
        }
    }

    /**
     * Returns a calendar set to day 1 of the month (keeping the current time of day) together with
     * its "MMM yyyy" label in the default locale.
     */
    private fun formatDate(year: Int, month: Int): Pair<Calendar, String> {
        val format =
            SimpleDateFormat("MMM yyyy", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, month - 1)
        val text = format.format(calendar.time)
        // Uppercases the first letter because some locales return lowercase month abbreviations,
        // e.g. "mar" becomes "Mar".
        return calendar to text.replaceRange(0, 1, text.first().uppercaseChar().toString())
    }

    /**
     * Gives the view the same two-character rule that onSaveClicked enforces, so inline feedback
     * matches the save checks.
     */
    private fun initValidation() {
        ui?.setupTitle { ProfileValidator.validTwoChars(it) }
        ui?.setupCenter { ProfileValidator.validTwoChars(it) }
    }
}
