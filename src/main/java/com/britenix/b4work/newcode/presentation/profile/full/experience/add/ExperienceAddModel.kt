/*
 * Builds a display-ready work experience entry from an ExperienceDto by turning its epoch-second
 * dates into month-year text and resolving its sector and area ids through the taxonomy
 * repository.
 */
package com.britenix.b4work.newcode.presentation.profile.full.experience.add

import com.britenix.b4work.domain.profile.experience.ExperienceDto
import com.britenix.b4work.domain.repository.ITaxonomyRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class ExperienceAddModel(
    val experienceTitle : String,
    val companyName : String,
    val sector : String,
    val area : String,
    val beginDate : String,
    val endDate : String?,
    val stillWorkingHere : Boolean,
    val description : String?
) {
    companion object {
        /**
         * Month names and the month shown depend on the device's default locale and time zone, so
         * one timestamp can render differently on different devices.
         */
        fun from(dto : ExperienceDto, repository: ITaxonomyRepository): ExperienceAddModel {
            // dto dates are in seconds, Date expects milliseconds
            val beginDateText = SimpleDateFormat("MMM yyyy", Locale.getDefault())
                .format(Date().apply { time = dto.begin * 1000 })
            // A null end stays null in the model rather than being formatted.
            val endDateText = dto.end?.let {
                SimpleDateFormat("MMM yyyy", Locale.getDefault())
                    .format(Date().apply { time = it * 1000 })
            }
            // The sector and area fields hold whatever getById returns for the two ids.
            return ExperienceAddModel(
                dto.experienceTitle,
                dto.companyName,
                repository.getById(dto.activitySectorId),
                repository.getById(dto.functionalAreaId),
                beginDateText,
                endDateText,
                dto.currentJob,
                dto.description
            )
        }
    }
}
