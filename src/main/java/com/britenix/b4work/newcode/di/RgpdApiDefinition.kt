/*
 * Koin definition that builds RgpdApi through RgpdApi.create when Koin resolves it.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.rgpd.RgpdApi
import org.koin.core.definition.Definition

val RgpdApiDefinition: Definition<RgpdApi> = { RgpdApi.create() }
