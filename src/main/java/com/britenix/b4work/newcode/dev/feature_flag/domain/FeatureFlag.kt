/*
 * Enumerates feature flags; inProd ones are left out of the dev toggle list.
 */
package com.britenix.b4work.newcode.dev.feature_flag.domain

enum class FeatureFlag(val inProd: Boolean = false) {
    AVAILABILITY(true)
}
