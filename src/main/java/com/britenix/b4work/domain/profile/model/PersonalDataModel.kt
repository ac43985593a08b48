/*
 * Holds a candidate's personal details, with birth date as a Long; identity, nationality and phone
 * prefix may be null, all other fields required.
 */
package com.britenix.b4work.domain.profile.model

data class PersonalDataModel (
    val name: String,
    val surname: String,
    val birthDate: Long,
    val identityId: Int?,
    val identityNumber: String?,
    val nationalityId: Int?,
    val countryId: Int,
    val provinceId: Int,
    val city: String,
    val phonePrefix: String?,
    val phoneNumber: String
)
