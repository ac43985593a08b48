/*
 * Action that pairs a Tooltip with an Int versionCode, declared as a plain class rather than a
 * data class.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.home.Tooltip

class ShowTooltipAction(
    val tooltip: Tooltip,
    val versionCode: Int
) : Action()
