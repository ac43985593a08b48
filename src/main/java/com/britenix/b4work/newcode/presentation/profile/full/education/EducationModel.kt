/*
 * Turns an education record into the display strings of one education card: a year range plus the
 * title, study centre and two taxonomy labels.
 */
package com.britenix.b4work.newcode.presentation.profile.full.education

import com.britenix.b4work.domain.profile.education.EducationDto
import com.britenix.b4work.newcode.presentation.presenters.ITaxonomyPresenter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class EducationModel(
    val date: String,
    val title: String,
    val educationCenter: String,
    val typeStudies: String,
    val levelStudies: String
) {

    companion object {

        fun from(
            dto: EducationDto,
            taxonomyPresenter: ITaxonomyPresenter?,
            now: String
        ): EducationModel {
            // begin is in seconds, so it is scaled to milliseconds and formatted as a year in the
            // default time zone; 1500000000 gives "2017".
            val startYear = SimpleDateFormat("yyyy", Locale.getDefault()).format(Date().apply {
                time = dto.begin * 1000
            })
            // The end year is used only when an end date exists and currentStudying is false;
            // otherwise the caller's now text is used, giving "2017 - " followed by that text.
            val endYear = dto.end?.takeIf {
                !dto.currentStudying
            }?.let {
                SimpleDateFormat("yyyy", Locale.getDefault()).format(Date().apply {
                    time = it * 1000
                })
            } ?: now
            val interval = "$startYear - $endYear"
            val title = dto.title
            val educationCenter = dto.educationCenter
            // A null presenter, or a null result from getById, leaves the label as an empty
            // string.
            val educationType = taxonomyPresenter?.getById(dto.educationId) ?: ""
            val levelType = taxonomyPresenter?.getById(dto.levelId) ?: ""
            return EducationModel(
                date = interval,
                title = title,
                educationCenter = educationCenter,
                typeStudies = educationType,
                levelStudies = levelType
            )
        }
    }
}
