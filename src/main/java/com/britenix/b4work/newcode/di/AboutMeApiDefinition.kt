/*
 * Koin definition that builds AboutMeApi through AboutMeApi.create whenever Koin resolves it.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.profile.about_me.AboutMeApi
import org.koin.core.definition.Definition

val AboutMeApiDefinition: Definition<AboutMeApi> = { AboutMeApi.create() }
