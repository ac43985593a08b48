/*
 * Plain class Action wrapping a Tooltip, so instances compare by reference, not by value.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.home.Tooltip

class DismissTooltipAction(val tooltip: Tooltip) : Action()
