/*
 * Holds the metric keys for the documents profile section. Each key is built from one shared
 * prefix, so SHOW resolves to "profile_doc_show".
 */
package com.britenix.b4work.newcode.presentation.profile.full.document

object DocumentsMetric {
    private const val BASE = "profile_doc"
    const val SHOW = "${BASE}_show"
    const val OPEN = "${BASE}_open"
    const val CLOSE = "${BASE}_close"
    const val ADD = "${BASE}_add"
    const val SAVE = "${BASE}_save"
    const val DELETE = "${BASE}_delete"
    const val DELETE_CONFIRM = "${BASE}_delete_confirm"
    const val DELETE_CANCEL = "${BASE}_delete_cancel"
}
