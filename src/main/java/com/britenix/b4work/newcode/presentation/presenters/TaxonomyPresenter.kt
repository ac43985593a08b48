/*
 * Each taxonomy lookup is passed unchanged to the taxonomy service, and no state is held here. An
 * override cannot restate a default, so callers that omit defaultValue get the interface's 0.
 */
package com.britenix.b4work.newcode.presentation.presenters

import com.britenix.b4work.domain.dto.Taxonomy
import com.britenix.b4work.domain.dto.TaxonomyType
import com.britenix.b4work.domain.interactor.ITaxonomyService

class TaxonomyPresenter(private val service: ITaxonomyService) : ITaxonomyPresenter {
    override fun getById(id: Int?, defaultValue: Int): String = service.getById(id, defaultValue)

    override fun getByType(type: TaxonomyType): List<Taxonomy> = service.getByType(type)

    override fun getChildTaxonomy(id: Int): List<Taxonomy> = service.getChildTaxonomy(id)
}
