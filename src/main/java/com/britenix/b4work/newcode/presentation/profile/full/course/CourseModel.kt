/*
 * Reduces a CourseDto to the three display strings a course card shows, keeping only the start
 * year from the timestamp.
 */
package com.britenix.b4work.newcode.presentation.profile.full.course

import com.britenix.b4work.domain.profile.course.CourseDto
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class CourseModel(
        val date: String,
        val title: String,
        val educationCenter: String
) {

    companion object {

        fun from(dto: CourseDto): CourseModel {
            // SimpleDateFormat formats in the device's default time zone, so the year near a New
            // Year boundary depends on that zone.
            val formatter = SimpleDateFormat("yyyy", Locale.getDefault())

            // begin is treated as seconds and scaled to milliseconds for Date; for example
            // 1600000000 becomes 1600000000000 ms and formats as "2020".
            val date = formatter.format(Date().apply { time = dto.begin * 1000 })
            val end = dto.end?.let {
                if (!dto.currentStudying) formatter.format(Date().apply { time = it * 1000 }) else null
            }

            return CourseModel(
                    date = date,
                    title = dto.title,
                    educationCenter = dto.educationCenter
            )
        }
    }
}
