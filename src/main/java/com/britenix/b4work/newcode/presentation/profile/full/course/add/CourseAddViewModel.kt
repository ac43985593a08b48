/*
 * Edits one course entry, creating it when onViewCreated gets null and updating it otherwise.
 * onViewCreated must run first: it records the original entry and seeds the working copy, and each
 * change handler then replaces that copy through copy(). Dates are stored as epoch seconds in the
 * chosen month, and the screen gets a Calendar plus a capitalized "MMM yyyy" label. Saving checks
 * the fields and then hands the repository call to the inherited loader.
 */
package com.britenix.b4work.newcode.presentation.profile.full.course.add

import com.britenix.b4work.domain.profile.course.CourseDto
import com.britenix.b4work.domain.profile.course.CourseRepository
import com.britenix.b4work.newcode.presentation.common.AsyncViewModel
import com.britenix.b4work.newcode.presentation.profile.util.ProfileValidator

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CourseAddViewModel(
    override var ui: Contract?,
    private val repository: CourseRepository

) : AsyncViewModel<CourseAddViewModel.Contract>(ui) {

    /**
     * last retrieved data
     */
    private var updateDto: CourseDto? = null

    /**
     * edited data
     */
    private var addDto: CourseDto = CourseDto()

    fun onViewCreated(dto: CourseDto?) {
        updateDto = dto
        if (dto != null) {
            addDto = dto
            ui?.renderEducation(CourseAddModel.from(dto))

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = dto.begin * 1000L
            val year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, so a begin of 1700000000 gives month 10, which the +1
            // turns into 11 for November 2023.
            val month = calendar.get(Calendar.MONTH) + 1
            ui?.updateEndMaxDate(year, month)
            formatDate(year, month).let { ui?.showBegin(it.first, it.second) }
            dto.end?.let {
                val endCalendar = Calendar.getInstance()
                endCalendar.timeInMillis = it * 1000L
                val endDate = formatDate(
                    endCalendar.get(Calendar.YEAR),
                    endCalendar.get(Calendar.MONTH) + 1
                )
                ui?.showEnd(endDate.first, endDate.second)
            }
            // Delete is offered only for an existing record, while validation is set up in both
            // cases.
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

    fun onBeginChanged(year: Int, month: Int) {
        val calendar = Calendar.getInstance()
        // first day keeps the month from rolling over on short months
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        // The calendar keeps the current time of day, so the stored begin is that time on the
        // first of the month, cut to whole seconds.
        addDto = addDto.copy(begin = calendar.time.time / 1000)
        ui?.updateEndMaxDate(year, month)
        formatDate(year, month).let { ui?.showBegin(it.first, it.second) }
    }

    fun onEndChanged(year: Int, month: Int) {
        val calendar = Calendar.getInstance()
        // first day keeps the month from rolling over on short months
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        addDto = addDto.copy(end = calendar.time.time / 1000)
        formatDate(year, month).let { ui?.showEnd(it.first, it.second) }
    }


    /**
     * Checking clears any end date, and unchecking does not bring it back, so an end must be
     * picked again before save passes.
     */
    fun onStillHereChanged(check: Boolean) {
        addDto = addDto.copy(currentStudying = check)
        if (check) {
            addDto = addDto.copy(end = null)
        }
    }

    /**
     * Checks run in order and only the first failing field is focused; the end check uses the
     * passed flag rather than currentStudying.
     */
    fun onSaveClicked(stillStudyingHere: Boolean) {
        when {
            !ProfileValidator.validTwoChars(addDto.title) -> ui?.focusTitle()
            !ProfileValidator.validTwoChars(addDto.educationCenter) -> ui?.focusCenter()
            // A begin of 0 counts as not chosen; end is required unless still studying.
            addDto.begin == 0L -> ui?.focusBegin()
            !stillStudyingHere && addDto.end == null -> ui?.focusEnd()
            // Editing sends the edited copy under the original id, and both paths share the same
            // error and success callbacks.
            updateDto != null -> {
                val dto = updateDto!!
                loader({ repository.update(dto.id, addDto) },
                    { ui?.showGenericError() },
                    { ui?.showAddSuccess() }
                )
            }
            else -> loader({ repository.add(addDto) },
                { ui?.showGenericError() },
                { ui?.showAddSuccess() })
        }
    }

    /**
     * Does nothing when no record was loaded, and reports success through showAddSuccess just as
     * save does.
     */
    fun onDeleteConfirmed() {
        updateDto?.let {
            loader({ repository.delete(it.id) },
                { ui?.showGenericError() },
                { ui?.showAddSuccess() })
        }
    }

    private fun formatDate(year: Int, month: Int): Pair<Calendar, String> {
        val format = SimpleDateFormat("MMM yyyy", Locale.getDefault())
        val calendar = Calendar.getInstance()
        // first day keeps the month from rolling over on short months
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        // Only the first character is uppercased, so a lowercase label such as "nov 2023" becomes
        // "Nov 2023".
        return calendar to format.format(calendar.time).replaceRange(
            0,
            1,
            format.format(calendar.time).first().uppercaseChar().toString()
        )
    }

    private fun initValidation() {
        // The live checks on both fields use the same two-character rule that onSaveClicked
        // applies.
        ui?.setupTitle { ProfileValidator.validTwoChars(it) }
        ui?.setupCenter { ProfileValidator.validTwoChars(it) }
    }

    /**
     * The view model only calls these methods and reads nothing back, so the screen reports edits
     * through the on...Changed methods.
     */
    interface Contract : AsyncViewModel.Contract {
        fun showAddSuccess()
        fun focusBegin()
        fun focusEnd()
        fun focusTitle()
        fun focusCenter()
        fun hideDeleteEducation()
        fun showDeleteEducation()
        fun renderEducation(model: CourseAddModel)
        fun setupTitle(condition: (String) -> Boolean)
        fun setupCenter(condition: (String) -> Boolean)
        fun showBegin(begin: Calendar, text: String)
        fun updateEndMaxDate(year: Int, month: Int)
        fun showEnd(end: Calendar, text: String)
    }
}
