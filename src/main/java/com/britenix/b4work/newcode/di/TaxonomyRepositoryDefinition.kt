/*
 * Koin definition that binds ITaxonomyRepository to whatever TaxonomyFactory.create returns, so
 * callers depend only on the interface.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.repositories.TaxonomyFactory
import com.britenix.b4work.domain.repository.ITaxonomyRepository
import org.koin.core.definition.Definition

val TaxonomyRepositoryDefinition: Definition<ITaxonomyRepository> = {
    TaxonomyFactory.create()
}
