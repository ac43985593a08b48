/*
 * Loads taxonomies for the dialog and hands them to its `ui` Contract. The list is fetched from
 * the repository inside onViewCreated and passed straight to showTaxonomies.
 */
package com.britenix.b4work.newcode.presentation.profile.full.taxonomy

import com.britenix.b4work.domain.dto.Taxonomy
import com.britenix.b4work.domain.dto.TaxonomyType
import com.britenix.b4work.domain.repository.ITaxonomyRepository
import com.britenix.b4work.newcode.presentation.common.AsyncViewModel

class TaxonomyViewModel(
    override var ui: Contract?, val repository: ITaxonomyRepository
) : AsyncViewModel<TaxonomyViewModel.Contract>(ui) {
    // A parent id of -1 means top-level taxonomies of the given type
    fun onViewCreated(type: TaxonomyType, parentId: Int) {
        val list = if (parentId == -1) repository.getByType(type.value) else repository.getChildTaxonomy(parentId)
        // If `ui` is null, the fetched list is dropped.
        ui?.showTaxonomies(list)
    }

    fun onTaxonomyPressed(taxonomy: Taxonomy) {

    }

    /**
     * Adds to the base contract the one callback this view model uses.
     */
    interface Contract : AsyncViewModel.Contract {
        fun showTaxonomies(list: List<Taxonomy>)
    }
}
