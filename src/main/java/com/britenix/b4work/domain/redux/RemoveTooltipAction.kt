/*
 * An action wrapping a Tooltip; as a plain class, not a data class, two instances compare by
 * reference.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.home.Tooltip

class RemoveTooltipAction(val tooltip: Tooltip): Action()
