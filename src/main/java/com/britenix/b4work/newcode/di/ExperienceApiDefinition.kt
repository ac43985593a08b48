/*
 * Koin definition that builds ExperienceApi through ExperienceApi.create whenever Koin resolves
 * it.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.profile.experience.ExperienceApi
import org.koin.core.definition.Definition

val ExperienceApiDefinition: Definition<ExperienceApi> = { ExperienceApi.create() }
