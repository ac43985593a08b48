/*
 * Reads display values from app state and profiles: the selected company's id, falling back to
 * "b4work", and a user name built from the person's capitalized names, or the contact email when
 * the surname is blank.
 */
package com.britenix.b4work.newcode.presentation.extensions

import com.britenix.b4work.domain.profile.dto.ProfileDto
import com.britenix.b4work.domain.redux.state.RState

val RState.companyId: String
    get() = companies.selectedCompany?.companyId ?: "b4work"

val ProfileDto.userName: String
    get() = if (hasName()) {
        "${person?.name?.capitalize()} ${person?.surname?.capitalize()}"
    } else {
        contact.email
    }

private fun ProfileDto.hasName() = person?.surname.isNullOrBlank().not()
