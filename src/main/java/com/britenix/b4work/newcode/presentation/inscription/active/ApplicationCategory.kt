/*
 * Pairs a section title with the applications that section's card lists.
 */
package com.britenix.b4work.newcode.presentation.inscription.active

import com.britenix.b4work.domain.dto.InscriptionViewDto

data class ApplicationCategory(val title: String, val items: List<InscriptionViewDto>)
