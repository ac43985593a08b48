/*
 * Turns an ExperienceDto into display strings for an experience card: a "begin - end" date range,
 * the company, the role and a sector name looked up through the taxonomy presenter.
 */
package com.britenix.b4work.newcode.presentation.profile.full.experience

import com.britenix.b4work.domain.profile.experience.ExperienceDto
import com.britenix.b4work.newcode.presentation.presenters.ITaxonomyPresenter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class ExperienceModel(
    val date: String,
    val company: String,
    val role: String,
    val sector: String,
) {
    companion object {

        /**
         * Callers supply the now text, which ends the range when the job is current and also when
         * end is null, so a finished job with no end date shows it too.
         */
        fun from(
            dto: ExperienceDto,
            taxonomyPresenter: ITaxonomyPresenter?,
            now: String,
        ): ExperienceModel {
            // Timestamps are multiplied by 1000, so they are read as seconds since the epoch, and
            // the result is formatted as short month and year in the device locale.
            val begin = SimpleDateFormat("MMM yyyy", Locale.getDefault())
                .format(Date().apply { time = dto.begin * 1000 })
            // A finished job shows its end date; a current one shows the given "now" text.
            val endText = dto.end
                ?.takeIf { !dto.currentJob }
                ?.let { end ->
                    SimpleDateFormat("MMM yyyy", Locale.getDefault())
                        .format(Date().apply { time = end * 1000 })
                }
                ?: now

            // The sector is empty when the presenter is null or getById returns null.
            return ExperienceModel(
                date = "$begin - $endText",
                company = dto.companyName,
                role = dto.experienceTitle,
                sector = taxonomyPresenter?.getById(dto.activitySectorId).orEmpty(),
            )
        }
    }
}
