/*
 * Spinner option that provides the id and label required by SpinnerItem, plus a type string.
 */
package com.britenix.b4work.newcode.presentation.components.taxonomy

import com.britenix.b4work.newcode.presentation.components.SpinnerItem

data class SpinnerDto(
        override val id: Int,
        override val label: String,
        val type: String) : SpinnerItem
