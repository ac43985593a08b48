/*
 * Koin definition that binds LocalRepository to the PreferenceHelper object itself, so every
 * resolution yields that one instance.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.db.PreferenceHelper
import com.britenix.b4work.domain.repository.LocalRepository
import org.koin.core.definition.Definition

val LocalRepositoryDefinition: Definition<LocalRepository> = {
    PreferenceHelper
}
