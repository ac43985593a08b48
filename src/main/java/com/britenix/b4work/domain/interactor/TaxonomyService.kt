/*
 * Passes each lookup straight through to ITaxonomyRepository.
 */
package com.britenix.b4work.domain.interactor

import com.britenix.b4work.domain.dto.TaxonomyType
import com.britenix.b4work.domain.dto.Taxonomy
import com.britenix.b4work.domain.repository.ITaxonomyRepository

class TaxonomyService(private val repository: ITaxonomyRepository) : ITaxonomyService {
    /**
     * The override inherits the interface default, so omitting defaultValue passes 0.
     */
    override fun getById(id: Int?, defaultValue: Int): String = repository.getById(id, defaultValue)

    /**
     * The repository receives type.value, not the enum itself.
     */
    override fun getByType(type: TaxonomyType): List<Taxonomy> = repository.getByType(type.value)

    override fun getChildTaxonomy(id: Int): List<Taxonomy> = repository.getChildTaxonomy(id)
}
