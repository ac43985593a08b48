/*
 * Contract to read a FeatureFlag's state and switch it on or off.
 */
package com.britenix.b4work.newcode.dev.feature_flag.domain

interface FeatureFlagRepository {
    fun isOn(flag: FeatureFlag): Boolean
    fun on(flag: FeatureFlag)
    fun off(flag: FeatureFlag)
}
