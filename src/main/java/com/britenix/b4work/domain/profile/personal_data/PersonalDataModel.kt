/*
 * Carries personal details; identity, nationality and phone prefix fields are nullable, and the
 * rest are always set.
 */
package com.britenix.b4work.domain.profile.personal_data

data class PersonalDataModel(
    val name: String,
    val surname: String,
    val birthDate: Long,
    val identityId: Int?,
    val identityNumber: String?,
    val nationalityId: Int?,
    val countryId: Int,
    val provinceId: Int,
    val city: String,
    val phonePrefixId: Int?,
    val phoneNumber: String
)
