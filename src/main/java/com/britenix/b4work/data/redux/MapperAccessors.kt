/*
 * Top-level helpers that look up a country, province or area taxonomy by its label through the
 * given repository; each returns the repository's result, including null when it finds nothing.
 */
package com.britenix.b4work.data.redux

import com.britenix.b4work.domain.dto.Taxonomy
import com.britenix.b4work.domain.repository.ITaxonomyRepository

fun countryFromLabel(repository: ITaxonomyRepository, label: String): Taxonomy? = repository.countryFromLabel(label)

fun provinceFromLabel(repository: ITaxonomyRepository, label: String): Taxonomy? = repository.provinceFromLabel(label)

fun areaFromLabel(repository: ITaxonomyRepository, label: String): Taxonomy? = repository.areaFromLabel(label)
