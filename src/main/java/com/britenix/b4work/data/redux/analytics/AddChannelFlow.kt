/*
 * Two compile-time string constants naming add-company analytics flows.
 */
package com.britenix.b4work.data.redux.analytics

object AddChannelFlow {
    const val ADD_COMPANY_FLOW = "add _company"
    const val APPLY_NEW_COMPANY = "apply_new_company"
}
