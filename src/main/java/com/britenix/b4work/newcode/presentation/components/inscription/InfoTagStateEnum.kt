/*
 * Defines the two states an info tag can show. Each state pairs an id with a strong color, a light
 * background color and a label string resource.
 */
package com.britenix.b4work.newcode.presentation.components.inscription

import com.britenix.b4work.R

enum class InfoTagStateEnum(val id: Int, val colorId: Int, val lightColorId: Int, val textId: Int) {
    ACTIVE(
        0,
        R.color.info_tag_active,
        R.color.info_tag_active_light,
        R.string.application_detail_active_tag
    ),
    INACTIVE(
        1,
        R.color.info_tag_inactive,
        R.color.info_tag_inactive_light,
        R.string.application_detail_inactive_tag
    )
}
