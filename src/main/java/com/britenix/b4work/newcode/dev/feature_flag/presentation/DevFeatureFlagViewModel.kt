/*
 * Gives the dev screen the non-production flags paired with their repository state, and writes
 * switch changes back to the repository.
 */
package com.britenix.b4work.newcode.dev.feature_flag.presentation

import androidx.lifecycle.ViewModel
import com.britenix.b4work.newcode.dev.feature_flag.domain.FeatureFlag
import com.britenix.b4work.newcode.dev.feature_flag.domain.FeatureFlagRepository

internal class DevFeatureFlagViewModel(
    private val repository: FeatureFlagRepository
): ViewModel() {

    /**
     * Example: if AVAILABILITY (inProd) is the only flag, the filter drops it and the list is
     * empty.
     */
    fun getList() = FeatureFlag.values()
        .filter { !it.inProd }
        .toList()
        .map { it to repository.isOn(it) }

    fun onToggle(flag: FeatureFlag, isChecked: Boolean) {
        when(isChecked) {
            true -> repository.on(flag)
            false -> repository.off(flag)
        }
    }
}
