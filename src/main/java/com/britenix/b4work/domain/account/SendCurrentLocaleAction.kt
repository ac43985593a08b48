/*
 * Redux action carrying the locale as a plain String rather than a Locale object.
 */
package com.britenix.b4work.domain.account

import com.britenix.b4work.domain.redux.Action

data class SendCurrentLocaleAction(val locale: String): Action()
