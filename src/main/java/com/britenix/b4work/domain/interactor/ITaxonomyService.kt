/*
 * Taxonomy lookups by id, by type, and for the children of an id. getById returns a String, and
 * defaultValue is 0 when a caller omits it.
 */
package com.britenix.b4work.domain.interactor

import com.britenix.b4work.domain.dto.TaxonomyType
import com.britenix.b4work.domain.dto.Taxonomy
import com.britenix.b4work.domain.repository.ITaxonomyRepository

interface ITaxonomyService {
    fun getById(id: Int?, defaultValue: Int = 0): String
    fun getByType(type: TaxonomyType): List<Taxonomy>
    fun getChildTaxonomy(id: Int): List<Taxonomy>

    companion object {
        fun create(repository: ITaxonomyRepository): ITaxonomyService = TaxonomyService(repository)
    }
}
