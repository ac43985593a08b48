/*
 * Builds the edit-form model from an EducationDto. Taxonomy ids become strings through
 * ITaxonomyRepository.getById, and second-based timestamps become four-digit year strings.
 */
package com.britenix.b4work.newcode.presentation.profile.full.education.add

import com.britenix.b4work.domain.profile.education.EducationDto
import com.britenix.b4work.domain.repository.ITaxonomyRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class EducationAddModel(
        val title: String,
        val educationCenter: String,
        val type: String,
        val level: String,
        val beginDate: String,
        val endDate: String?,
        val stillHere: Boolean
) {

    companion object {
        /**
         * A null end stays null rather than becoming a year, and stillHere copies currentStudying
         * unchanged.
         */
        fun from(dto: EducationDto, repository: ITaxonomyRepository): EducationAddModel {
            return EducationAddModel(
                    dto.title,
                    dto.educationCenter,
                    repository.getById(dto.educationId),
                    repository.getById(dto.levelId),
                    // begin and end are Unix timestamps in seconds
                    SimpleDateFormat("yyyy", Locale.getDefault()).format(Date().apply { time = dto.begin * 1000 }),
                    dto.end?.let {
                        // Both dates are scaled from seconds to milliseconds and formatted in the
                        // default time zone. So 1420070400, midnight UTC on 1 January 2015, reads
                        // 2015 in UTC but 2014 in any zone west of UTC.
                        SimpleDateFormat("yyyy", Locale.getDefault()).format(Date().apply { time = it * 1000 })
                    },
                    dto.currentStudying
            )
        }
    }

}
