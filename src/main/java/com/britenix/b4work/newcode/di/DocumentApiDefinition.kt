/*
 * Koin definition that builds DocumentApi through DocumentApi.create when Koin resolves it.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.profile.document.DocumentApi
import org.koin.core.definition.Definition

val DocumentApiDefinition: Definition<DocumentApi> = { DocumentApi.create() }
