/*
 * Koin definition that builds PersonalDataApi through PersonalDataApi.create when Koin resolves
 * it.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.profile.personal_data.PersonalDataApi
import org.koin.core.definition.Definition

val PersonalDataApiDefinition: Definition<PersonalDataApi> = { PersonalDataApi.create() }
