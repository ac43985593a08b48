/*
 * Koin definition that builds ProfilePDFApi through ProfilePDFApi.create when Koin resolves it.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.profile.profile_pdf.ProfilePDFApi
import org.koin.core.definition.Definition

val ProfilePDFApiDefinition: Definition<ProfilePDFApi> = { ProfilePDFApi.create() }
