/*
 * Taxonomy storage contract with synchronous lookups by parent id, type or id, a bulk delete and a
 * typed save, plus an Rx Single for filter taxonomies.
 */
package com.britenix.b4work.domain.repository

import com.britenix.b4work.domain.dto.Taxonomy
import com.britenix.b4work.domain.dto.TaxonomyDto
import com.britenix.b4work.domain.dto.TaxonomyType
import io.reactivex.Single

interface ITaxonomyRepository {
    fun getChildTaxonomy(id: Int): List<Taxonomy>
    fun getByType(type: String): List<Taxonomy>
    fun deleteAll()
    fun saveAll(taxonomy: List<Taxonomy>, type: TaxonomyType)
    /**
     * The id may be null, and defaultValue is 0 when callers omit it.
     */
    fun getById(id: Int?, defaultValue: Int = 0): String
    fun getFilterTaxonomies(): Single<TaxonomyDto>
}
