/*
 * Analytics event names for the language section. Each name is BASE plus a suffix, so EDIT becomes
 * "profile_lan_edit".
 */
package com.britenix.b4work.newcode.presentation.profile.full.language

object LanguageMetric {
  private const val BASE = "profile_lan"
  const val OPEN = "${BASE}_open"
  const val VIEW_MORE = "${BASE}_view_more"
  const val VIEW_LESS = "${BASE}_view_less"
  const val ADD = "${BASE}_add"
  const val EDIT = "${BASE}_edit"
  const val DELETE = "${BASE}_delete"
  const val DELETE_CANCEL = "${BASE}_delete_cancel"
  const val DELETE_CONFIRM = "${BASE}_delete_confirm"
  const val SAVE = "${BASE}_save"
  const val CLOSE = "${BASE}_close"
}
