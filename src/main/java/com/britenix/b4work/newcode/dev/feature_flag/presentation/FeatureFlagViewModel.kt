/*
 * Answers whether availability is enabled: a flag marked inProd is always on, otherwise the
 * repository decides.
 */
package com.britenix.b4work.newcode.dev.feature_flag.presentation

import androidx.lifecycle.ViewModel
import com.britenix.b4work.newcode.dev.feature_flag.domain.FeatureFlag
import com.britenix.b4work.newcode.dev.feature_flag.domain.FeatureFlagRepository

class FeatureFlagViewModel(
    private val repository: FeatureFlagRepository
): ViewModel() {

    /**
     * AVAILABILITY is declared with inProd true, so this returns true without reading the
     * repository.
     */
    fun isAvailabilityOn() = when(FeatureFlag.AVAILABILITY.inProd) {
        true -> true
        else -> repository.isOn(FeatureFlag.AVAILABILITY)
    }

}
