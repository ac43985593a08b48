/*
 * Builds an Offer detail record from a JobOfferDto: each taxonomy id (sector, area, country,
 * province, salary bands, workday, contract) is resolved through the ITaxonomyRepository passed
 * in, and missing text fields become empty strings. The mapper keeps no state, and the repository
 * is supplied on each call.
 */
package com.britenix.b4work.domain.mapper

import com.britenix.b4work.domain.dto.JobStatus
import com.britenix.b4work.domain.dto.offer.JobOfferDto
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.repository.ITaxonomyRepository

object JobMapper {

    fun toFicha(it: JobOfferDto, taxRepo: ITaxonomyRepository): Offer {
        // Arguments are positional, so their order must follow Offer's constructor, where a swap
        // between same-typed fields would still compile; JobStatus.fromInt turns the raw statusId
        // into the status enum.
        val retorno =
            Offer(
                it.id,
                it.mediaResourceUrl ?: "",
                it.title,
                it.companyName,
                it.city ?: "",
                taxRepo.getById(it.sectorId),
                taxRepo.getById(it.areaId),
                it.vacancies,
                taxRepo.getById(it.countryId),
                it.city ?: "",
                taxRepo.getById(it.salaryId),
                taxRepo.getById(it.workdayId),
                taxRepo.getById(it.contractId),
                it.requirements ?: "",
                it.description ?: "",
                it.hasQuestions,
                it.numQuestions,
                taxRepo.getById(it.provinceId),
                taxRepo.getById(it.salaryMinId),
                taxRepo.getById(it.salaryMaxId),
                it.statusDate,
                JobStatus.fromInt(it.statusId),
                it.companyId
            )
        return retorno
    }

}
