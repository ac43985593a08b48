/*
 * Action that carries a TaxonomyDto, with equality and copy generated by the data class.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.TaxonomyDto

data class TaxonomyLoadedAction(val taxonomyDto: TaxonomyDto) : Action()
