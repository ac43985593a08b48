/*
 * Taxonomy lookups: a label by nullable id with an Int default of 0, entries by type, and children
 * by id.
 */
package com.britenix.b4work.newcode.presentation.presenters

import com.britenix.b4work.domain.dto.Taxonomy
import com.britenix.b4work.domain.dto.TaxonomyType

interface ITaxonomyPresenter {
    fun getById(id: Int?, defaultValue: Int = 0): String
    fun getByType(type: TaxonomyType): List<Taxonomy>
    fun getChildTaxonomy(id: Int): List<Taxonomy>
}
