/*
 * Groups the lists of Taxonomy entries by category into one value, each defaulting to an empty
 * list so a caller can supply only the groups it has.
 */
package com.britenix.b4work.domain.dto

data class TaxonomyDto(
    val areaToxonomies: List<Taxonomy> = emptyList(),
    val sectorToxonomies: List<Taxonomy> = emptyList(),
    val contractToxonomies: List<Taxonomy> = emptyList(),
    val workTimeToxonomies: List<Taxonomy> = emptyList(),
    var countryToxonomies: List<Taxonomy> = emptyList(),
    val nationalityTaxonomies: List<Taxonomy> = emptyList(),
    val identityTaxonomies: List<Taxonomy> = emptyList(),
    val typeStudiesTaxonomies: List<Taxonomy> = emptyList(),
    val levelStudiesTaxonomies: List<Taxonomy> = emptyList(),
    val phonePrefixTaxonomies: List<Taxonomy> = emptyList(),
    val availabilityTaxonomies: List<Taxonomy> = emptyList()
)
