/*
 * Edits one work experience as a local draft ExperienceDto, checks it on save and dispatches Add,
 * Update or Delete to the store along with analytics events. onViewCreated sets the mode: a
 * non-null dto switches to edit mode, fills the form and shows its dates, while null starts from a
 * default ExperienceDto and save adds. Each field callback swaps in a copy of the draft with one
 * field changed. Dates are kept as Unix seconds for the first of a chosen month, shown through
 * formatDate as "MMM yyyy". newState reacts only to Loading, Error and Success.
 */
package com.britenix.b4work.newcode.presentation.profile.full.experience.add

import com.zallalor.library.analytics.Event
import com.britenix.b4work.data.CrashlyticsLog
import com.britenix.b4work.domain.dto.profile.experience.ExperienceDto
import com.britenix.b4work.domain.profile.redux.experience.ExperienceAction
import com.britenix.b4work.domain.profile.redux.experience.ExperienceState
import com.britenix.b4work.domain.redux.AnalyticsAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.newcode.presentation.base.RPresenter
import com.britenix.b4work.newcode.presentation.profile.full.experience.ExperienceMetric
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.rekotlin.Store

class ExperienceAddPresenter(
    ui: Contract?,
    store: Store<RState>,
    private val crashlytics: CrashlyticsLog
) : RPresenter<ExperienceAddPresenter.Contract, RState>(ui, store) {

    override var ui: Contract? = ui

    /**
     * The draft sent on save; in edit mode it starts as the passed dto.
     */
    private var experienceAdd = ExperienceDto()

    /**
     * Non-null only in edit mode; it makes save dispatch Update instead of Add and lets delete
     * dispatch anything.
     */
    private var updateDto: ExperienceDto? = null

    fun onViewCreated(dto: ExperienceDto?) {
        updateDto = dto
        if (dto != null) {
            experienceAdd = dto
            ui?.renderExperience(ExperienceAddModel.from(dto))

            val beginCalendar = Calendar.getInstance()
            // begin is stored in seconds and Calendar takes milliseconds, e.g. 1,600,000,000 s
            // becomes 1,600,000,000,000 ms.
            beginCalendar.timeInMillis = dto.begin * 1000

            val beginYear = beginCalendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so adding 1 gives the 1–12 month the other date
            // methods take.
            val beginMonth = beginCalendar.get(Calendar.MONTH) + 1


            // The prefilled begin month reaches updateEndMaxDate just as a picked one does in
            // onBeginChanged.
            ui?.updateEndMaxDate(beginYear, beginMonth)

            val begin = formatDate(beginYear, beginMonth)

            ui?.showBegin(begin.first, begin.second)

            // With a null end, the end field is left as it is.
            dto.end?.let {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = it * 1000

                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH) + 1
                val end = formatDate(year, month)

                ui?.showEnd(end.first, end.second)
            }
        }
    }

    fun onJobTitleChanged(jobTitle: String) {
        experienceAdd = experienceAdd.copy(experienceTitle = jobTitle)
    }

    fun onCompanyNameChanged(companyName: String) {
        experienceAdd = experienceAdd.copy(companyName = companyName)
    }

    fun onSectorPicked(sectorId: Int) {
        experienceAdd = experienceAdd.copy(activitySectorId = sectorId)
    }

    fun onAreaPicked(areaId: Int) {
        experienceAdd = experienceAdd.copy(areaId = areaId)
    }

    fun onBeginChanged(year: Int, month: Int) {
        val calendar = Calendar.getInstance()
        // The Calendar starts at the current moment and only day, year and month are replaced. Day
        // 1 keeps a current day such as 31 from pushing a shorter month into the next one. The
        // current time of day stays, so the stored seconds depend on when this runs.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)

        experienceAdd = experienceAdd.copy(
            begin = calendar.time.time / 1000
        )
        ui?.updateEndMaxDate(year, month)

        val begin = formatDate(year, month)
        ui?.showBegin(begin.first, begin.second)
    }

    fun onEndChanged(year: Int, month: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)

        experienceAdd = experienceAdd.copy(
            end = calendar.time.time / 1000
        )

        val end = formatDate(year, month)
        ui?.showEnd(end.first, end.second)
    }

    fun onStillWorkingHereChanged(check: Boolean) {
        experienceAdd = experienceAdd.copy(currentJob = check)
        // Checking clears end. Unchecking leaves end null until a new end month is picked.
        if (check) experienceAdd = experienceAdd.copy(end = null)
    }

    fun onDeleteClicked() {

    }

    fun onSaveClicked() {
        val experience = experienceAdd
        // Only the first failing check shows an error: a blank title with a blank company reports
        // just the title.
        when {
            experience.experienceTitle.isBlank() -> ui?.showExperienceTitleNotFilledError()
            experience.companyName.isBlank() -> ui?.showCompanyNameNotFilledError()
            // A sector id of -1 counts as no sector picked.
            experience.activitySectorId == -1 -> ui?.showSectorNotSelectedError()
            experience.begin == 0L -> ui?.showBeginNotSelectedError()
            // A null end passes as no end date; only an explicit 0 fails.
            experience.end != null && experience.end == 0L -> ui?.showEndNotSelectedError()
            else -> {
                if (updateDto != null) {
                    dispatch(AnalyticsAction.SendEvent(Event(ExperienceMetric.EDIT)))
                    // The id comes from the dto passed to onViewCreated.
                    dispatch(ExperienceAction.Update(updateDto!!.id, experienceAdd))
                } else {
                    dispatch(AnalyticsAction.SendEvent(Event(ExperienceMetric.ADD)))
                    dispatch(ExperienceAction.Add(experienceAdd))
                }
            }
        }
    }


    fun onDeleteConfirmed() {
        // In add mode there is no dto, so nothing is dispatched.
        updateDto?.let {
            dispatch(AnalyticsAction.SendEvent(Event(ExperienceMetric.DELETE)))
            dispatch(ExperienceAction.Delete(it.id))
        }
    }

    fun onDeleteCanceled() {
    }

    private fun formatDate(year: Int, month: Int): Pair<Calendar, String> {
        // Month names follow the device's default locale.
        val format = SimpleDateFormat("MMM yyyy", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)

        val dateStr = format.format(calendar.time)
        // Raises the first letter for locales whose month abbreviations are lowercase, e.g. "janv.
        // 2020" becomes "Janv. 2020".
        val date = dateStr.replaceRange(0, 1, Character.toUpperCase(dateStr.first()).toString())
        // The returned Calendar is the first of the given month, in the form the view's showBegin
        // and showEnd take.
        return Pair(calendar, date)
    }

    override fun newState(state: RState) {
        super.newState(state)

        val experienceState = state.experience

        // Loading is turned off first; states matched by else leave it off and show nothing else.
        ui?.showLoading(false)

        when (experienceState) {
            is ExperienceState.Loading -> {
                ui?.showLoading(true)
            }
            is ExperienceState.Error -> ui?.showGenericError()
            is ExperienceState.Success -> ui?.showAddSuccess()
            else -> {
            }
        }
        oldState = state
    }

    override fun selector(state: RState): RState {
        return state
    }

    interface Contract : View {
        fun renderExperience(model: ExperienceAddModel)
        fun showBegin(begin: Calendar, text: String)
        fun showEnd(end: Calendar, text: String)
        fun updateEndMaxDate(year: Int, month: Int)
        fun showAddSuccess()
        fun showExperienceTitleNotFilledError()
        fun showCompanyNameNotFilledError()
        fun showSectorNotSelectedError()
        fun showBeginNotSelectedError()
        fun showEndNotSelectedError()
    }
}
