/*
 * Lists taxonomy kinds, each tied to a fixed string in value; most of these strings end in Id,
 * while DISTANCE maps to location.
 */
package com.britenix.b4work.domain.dto

enum class TaxonomyType(val value:String) {
    //GENERIC TAXONOMY
    COUNTRY("countryId"),
    PROVINCE("provinceId"),
    AREA("areaId"),
    SECTOR("sectorId"),
    WORKTIME("workDayId"),
    CONTRACT("contractId"),
    STUDIES_LEVEL("studiesLevelId"),
    STUDIES_TYPE("studiesTypeId"),
    DISTANCE("location"),
    NATIONALITY("nationalityId"),
    IDENTITY("identityId"),
    LANGUAGE_TYPE("languageTypeId"),
    LANGUAGE_LEVEL("languageLevelId"),
    PHONE_PREFIX("phonePrefixId"),
    AVAILABILITY("availabilityId")

}
