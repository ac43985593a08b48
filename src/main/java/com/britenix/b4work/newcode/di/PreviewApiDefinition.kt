/*
 * Koin definition that builds PreviewApi through PreviewApi.create when Koin resolves it.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.profile.preview.PreviewApi
import org.koin.core.definition.Definition

val PreviewApiDefinition: Definition<PreviewApi> = { PreviewApi.create() }
