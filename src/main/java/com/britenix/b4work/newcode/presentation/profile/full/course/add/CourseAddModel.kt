/*
 * Converts a stored course record into display values. Its begin and end timestamps, held in epoch
 * seconds, become four-digit year strings in the default locale, and a missing end stays null.
 */
package com.britenix.b4work.newcode.presentation.profile.full.course.add

import com.britenix.b4work.domain.profile.course.CourseDto

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class CourseAddModel(
    val title: String,
    val educationCenter: String,
    val beginDate: String,
    val endDate: String?,
    val stillHere: Boolean
) {

    companion object {
        fun from(dto: CourseDto): CourseAddModel =
            CourseAddModel(
                title = dto.title,
                educationCenter = dto.educationCenter,
                beginDate = SimpleDateFormat("yyyy", Locale.getDefault()).format(Date().apply {
                    // Seconds are scaled to milliseconds, so a begin of 1700000000 renders as
                    // "2023".
                    time = dto.begin * 1000L
                }),
                endDate = dto.end?.let {
                    SimpleDateFormat("yyyy", Locale.getDefault()).format(Date().apply {
                        time = it * 1000L
                    })
                },
                stillHere = dto.currentStudying
            )
    }

}
