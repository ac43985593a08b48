/*
 * Drives a form that creates or edits one work-experience entry. onViewCreated must run first: it
 * records the entry being edited, if any, pre-fills the view from it and installs the field
 * validators. Each change handler replaces the working ExperienceDto with a modified copy, and
 * dates are stored as Unix seconds on the first day of the month. onSaveClicked checks the fields
 * in a fixed order and focuses the first invalid one; if all pass, it calls update or add through
 * loader. onDeleteConfirmed deletes only while editing.
 */
package com.britenix.b4work.newcode.presentation.profile.full.experience.add

import com.britenix.b4work.domain.profile.experience.ExperienceDto
import com.britenix.b4work.domain.profile.experience.ExperienceRepository
import com.britenix.b4work.domain.repository.ITaxonomyRepository
import com.britenix.b4work.newcode.presentation.common.AsyncViewModel
import com.britenix.b4work.newcode.presentation.profile.util.ProfileValidator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ExperienceAddViewModel(
  override var ui: ExperienceAddViewModel.Contract?,
  private val repository: ExperienceRepository,
  private val taxonomyRepository: ITaxonomyRepository
) : AsyncViewModel<ExperienceAddViewModel.Contract>(ui) {

  /**
   * Working copy of the entry, replaced through copy() on every edit and sent to the repository on
   * save.
   */
  private var experienceAdd = ExperienceDto()
  /**
   * Non-null means edit mode: it selects update over add and is the only entry onDeleteConfirmed
   * can remove.
   */
  private var updateDto: ExperienceDto? = null

  fun onViewCreated(dto: ExperienceDto?) {
    updateDto = dto

    if (dto != null) {
      // Editing starts from the passed entry, so fields the user never touches are saved
      // unchanged.
      experienceAdd = dto
      ui?.renderExperience(
        ExperienceAddModel.from(
          dto,
          taxonomyRepository
        )
      )

      Calendar.getInstance().apply {
        // begin holds seconds, so it is scaled to milliseconds; for example, 1_600_000_000 becomes
        // 1_600_000_000_000.
        timeInMillis = dto.begin * 1000
      }.run {
        val year = get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so adding 1 gives the 1..12 month that formatDate and the
        // handlers expect.
        val month = get(Calendar.MONTH) + 1
        ui?.updateEndMaxDate(year, month)
        val (calendar, formatted) = formatDate(year, month)
        ui?.showBegin(calendar, formatted)
      }

      // A null end means no end date is set, so no end is shown.
      dto.end?.let { endTime ->
        Calendar.getInstance().apply {
          timeInMillis = endTime * 1000
        }.run {
          val year = get(Calendar.YEAR)
          val month = get(Calendar.MONTH) + 1
          val (calendar, formatted) = formatDate(year, month)
          ui?.showEnd(calendar, formatted)
        }
      }

      ui?.showDeleteExperience()
    } else {
      ui?.hideDeleteExperience()
    }

    initializeValidation()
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
    experienceAdd = experienceAdd.copy(functionalAreaId = areaId)
  }

  fun onDescriptionChanged(description: String) {
    experienceAdd = experienceAdd.copy(description = description)
  }

  fun onBeginChanged(year: Int, month: Int) {
    Calendar.getInstance().run {
      // Avoid rolling into the next month when today's day doesn't exist in the picked month
      set(Calendar.DAY_OF_MONTH, 1)
      set(Calendar.YEAR, year)
      set(Calendar.MONTH, month - 1)
      // Integer division drops the milliseconds, but the hour and minute of the current time
      // remain in the stored value.
      experienceAdd = experienceAdd.copy(begin = time.time / 1000)
    }

    ui?.updateEndMaxDate(year, month)
    val (calendar, formatted) = formatDate(year, month)
    ui?.showBegin(calendar, formatted)
  }

  fun onEndChanged(year: Int, month: Int) {
    Calendar.getInstance().run {
      set(Calendar.DAY_OF_MONTH, 1)
      set(Calendar.YEAR, year)
      set(Calendar.MONTH, month - 1)
      experienceAdd = experienceAdd.copy(end = time.time / 1000)
    }

    val (calendar, formatted) = formatDate(year, month)
    ui?.showEnd(calendar, formatted)
  }

  /**
   * Checking clears end. Unchecking with no end stores 0, which onSaveClicked treats as unset, so
   * an end month must still be picked.
   */
  fun onStillWorkingHereChanged(check: Boolean) {
    experienceAdd = experienceAdd.copy(currentJob = check)
    if (check) {
      experienceAdd = experienceAdd.copy(end = null)
    } else if (experienceAdd.end == null) {
      experienceAdd = experienceAdd.copy(end = 0)
    }
  }

  /**
   * Each return@run stops at the first failed check, so only one field gets focus and nothing is
   * sent. The end check uses the stillWorkingHere argument, not currentJob.
   */
  fun onSaveClicked(stillWorkingHere: Boolean) {
    experienceAdd.run {
      if (!ProfileValidator.validTwoChars(this.experienceTitle)) {
        ui?.focusJobTitle()
        return@run
      }

      if (!ProfileValidator.validTwoChars(this.companyName)) {
        ui?.focusCompanyName()
        return@run
      }

      if (this.activitySectorId <= 0) {
        ui?.focusSector()
        return@run
      }

      if (this.functionalAreaId <= 0) {
        ui?.focusArea()
        return@run
      }

      if (this.begin == 0L) {
        ui?.focusBegin()
        return@run
      }

      // null and 0 both count as a missing end date.
      if (!stillWorkingHere && (this.end == null || this.end == 0L)) {
        ui?.focusEnd()
        return@run
      }

      // A null description skips the check; the 250-character limit matches the one in
      // initializeValidation.
      this.description?.let {
        if (!ProfileValidator.validMaxChars(it, 250)) {
          ui?.focusDescription()
          return@run
        }
      }

      // The property is a var, so it is copied into a local val that the lambda below can use as
      // non-null.
      val updateDto = this@ExperienceAddViewModel.updateDto
      if (updateDto != null) {
        // The update uses the id of the entry originally passed in, and success calls
        // showAddSuccess on both paths.
        loader(
          func = { repository.update(updateDto.id, experienceAdd) },
          onFailure = {
            ui?.showGenericError()
          },
          onSuccess = { ui?.showAddSuccess() }
        )
      } else {
        loader(
          func = { repository.add(experienceAdd) },
          onFailure = {
            ui?.showGenericError()
          },
          onSuccess = { ui?.showAddSuccess() }
        )
      }
    }
  }

  /**
   * Does nothing when no entry is being edited.
   */
  fun onDeleteConfirmed() {
    updateDto?.run {
      loader(
        func = { repository.delete(this.id) },
        onFailure = { ui?.showGenericError() },
        onSuccess = { ui?.showAddSuccess() }
      )
    }
  }

  /**
   * Example: (2020, 3) gives March 2020 at day 1 and the text "Mar 2020" in an English locale. The
   * first letter is uppercased for locales that write month names in lowercase.
   */
  private fun formatDate(year: Int, month: Int): Pair<Calendar, String> {
    val dateFormat =
      SimpleDateFormat(
        "MMM yyyy",
        Locale.getDefault()
      )
    val calendar = Calendar.getInstance().apply {
      set(Calendar.DAY_OF_MONTH, 1)
      set(Calendar.YEAR, year)
      set(Calendar.MONTH, month - 1)
    }
    val formatted = dateFormat.format(calendar.time)
    // Capitalize the first letter of the month name
    val date = formatted.replaceRange(
      0, 1, "${formatted.first().toUpperCase()}"
    )
    return Pair(calendar, date)
  }

  /**
   * These are the same rules onSaveClicked applies, so the per-field checks agree with the checks
   * on save.
   */
  private fun initializeValidation() {
    ui?.setupJobTitle { text: String ->
      ProfileValidator.validTwoChars(text)
    }
    ui?.setupCompanyName { text: String ->
      ProfileValidator.validTwoChars(text)
    }
    ui?.setupDescription { text: String ->
      ProfileValidator.validMaxChars(text, 250)
    }
  }

  interface Contract : AsyncViewModel.Contract {
    fun setupJobTitle(condition: (String) -> Boolean)
    fun setupCompanyName(condition: (String) -> Boolean)
    fun setupDescription(condition: (String) -> Boolean)
    fun updateEndMaxDate(year: Int, month: Int)
    fun hideDeleteExperience()
    fun showDeleteExperience()
    fun renderExperience(model: ExperienceAddModel)
    fun focusJobTitle()
    fun focusCompanyName()
    fun focusSector()
    fun focusArea()
    fun focusBegin()
    fun focusEnd()
    fun focusDescription()
    fun showBegin(begin: Calendar, text: String)
    fun showEnd(end: Calendar, text: String)
    fun showAddSuccess()
  }
}
