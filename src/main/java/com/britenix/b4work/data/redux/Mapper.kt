/*
 * Converts network DTOs into domain models, replacing each taxonomy id with the entry
 * ITaxonomyRepository returns for it and filling missing text with empty strings. The label
 * lookups go the other way, from a display label back to a taxonomy entry of one type.
 */
package com.britenix.b4work.data.redux

import com.britenix.b4work.domain.dto.AlertTaxonomy
import com.britenix.b4work.domain.dto.CompanyJob
import com.britenix.b4work.domain.dto.CompanyLegacyResponse
import com.britenix.b4work.domain.dto.JobStatus
import com.britenix.b4work.domain.dto.Taxonomy
import com.britenix.b4work.domain.dto.TaxonomyType
import com.britenix.b4work.domain.dto.offer.JobOfferDto
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.repository.ITaxonomyRepository

/**
 * city feeds both the positional location argument and ciudad, so both hold the same value, or ""
 * when city is null; statusId is mapped through JobStatus.fromInt.
 */
fun JobOfferDto.toFicha(taxRepo: ITaxonomyRepository) = Offer(
    id ,
    mediaResourceUrl ?: "",
    title,
    companyName,
    city ?: "",
    sector = taxRepo.getById(sectorId),
    disciplina = taxRepo.getById(areaId),
    vacancies,
    pais = taxRepo.getById(countryId),
    ciudad = city  ?: "",
    salario = taxRepo.getById(salaryId),
    tipoJornada = taxRepo.getById(workdayId),
    tipoContrato = taxRepo.getById(contractId),
    requisitos = requirements ?: "",
    description = description ?: "",
    hasQuestions,
    numQuestions  ,
    province = taxRepo.getById(provinceId),
    salaryMin = taxRepo.getById(salaryMinId),
    salaryMax = taxRepo.getById(salaryMaxId),
    statusDate,
    status = JobStatus.fromInt(statusId),
    companyId = companyId,
)

/**
 * Scans every entry of the type and returns the first whose label equals the argument exactly,
 * case included, or null when none matches.
 */
fun ITaxonomyRepository.countryFromLabel(label:String) : Taxonomy? {
     return  this.getByType(TaxonomyType.COUNTRY.value).find { label == it.label }
}

fun ITaxonomyRepository.provinceFromLabel(label:String) : Taxonomy? {
    return  this.getByType(TaxonomyType.PROVINCE.value).find { label == it.label }
}

fun ITaxonomyRepository.areaFromLabel(label:String) : Taxonomy? {
    return  this.getByType(TaxonomyType.AREA.value).find { label == it.label }
}

/**
 * A null label becomes "", so the alert entry always carries a non-null string.
 */
fun Taxonomy.toAlertTaxonomy() : AlertTaxonomy {
    return AlertTaxonomy(id, label ?: "")
}

/**
 * Unlike the JobOfferDto mapping, a null vacancies count becomes 0 and a null statusDate becomes 0
 * after toLong(); status is not passed, so Offer's default applies.
 */
fun CompanyJob.toFicha(taxRepo: ITaxonomyRepository) = Offer(
    id,
    mediaResourceUrl ?: "",
    title ,
    companyName,
    city ?: "",
    sector = taxRepo.getById(sectorId),
    disciplina = taxRepo.getById(areaId),
    vacancies ?: 0,
    pais = taxRepo.getById(countryId),
    ciudad = city  ?: "",
    salario = taxRepo.getById(salaryId),
    tipoJornada = taxRepo.getById(workdayId),
    tipoContrato = taxRepo.getById(contractId),
    requisitos = requirements ?: "",
    description = description ?: "",
    hasQuestions ,
    numQuestions ,
    province = taxRepo.getById(provinceId),
    salaryMin = taxRepo.getById(salaryMinId),
    salaryMax = taxRepo.getById(salaryMaxId),
    statusDate?.toLong() ?: 0,
    companyId = companyId
)

/**
 * Flattens the data and branding parts of the response into one model; the candidate counters and
 * the removable flag are copied unchanged.
 */
fun CompanyLegacyResponse.toModel() =
    CompanyUngruped(
        companyId = data.companyId,
        companyName = data.companyName,
        smallLogoUrl = branding.smallLogoUrl,
        mediumLogoUrl = branding.mediumLogoUrl,
        largeLogoUrl = branding.largeLogoUrl,
        baseColor = branding.baseColor,
        alternativeColor = branding.alternativeColor,
        activeInscriptions = candidateActiveInscriptions,
        viewed = candidateChannelViewed,
        removable = removable
    )
