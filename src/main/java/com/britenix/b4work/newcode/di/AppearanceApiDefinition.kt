/*
 * Koin definition that produces AppearanceApi from AppearanceApi.create each time Koin resolves
 * it.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.profile.appearance.AppearanceApi
import org.koin.core.definition.Definition

val AppearanceApiDefinition: Definition<AppearanceApi> = { AppearanceApi.create() }
