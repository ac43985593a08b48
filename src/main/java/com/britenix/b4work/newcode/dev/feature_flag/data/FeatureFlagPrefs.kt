/*
 * Stores feature flags as booleans in a private SharedPreferences file, one entry per flag, keyed
 * by a fixed prefix plus the flag's name. Every call opens the prefs by name from the held
 * context.
 */
package com.britenix.b4work.newcode.dev.feature_flag.data

import android.content.Context
import android.content.SharedPreferences
import com.britenix.b4work.newcode.dev.feature_flag.domain.FeatureFlag
import com.britenix.b4work.newcode.dev.feature_flag.domain.FeatureFlagRepository

class FeatureFlagPrefs(
    private val context: Context
) : FeatureFlagRepository {

    private companion object {
        const val PREFIX_KEY = "key:featureflag:"
        const val PREFS_NAME = "prefs:featureflag:com.britenix.b4work"
    }

    private fun getPrefs(): SharedPreferences {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * A flag with no stored entry reads false, so every flag starts off.
     */
    override fun isOn(flag: FeatureFlag): Boolean {
        return getPrefs().getBoolean(PREFIX_KEY + flag.name, false)
    }

    /**
     * apply writes to memory at once and to disk in the background, so a following isOn already
     * sees true.
     */
    override fun on(flag: FeatureFlag) {
        getPrefs().edit().putBoolean(PREFIX_KEY + flag.name, true).apply()
    }

    override fun off(flag: FeatureFlag) {
        getPrefs().edit().putBoolean(PREFIX_KEY + flag.name, false).apply()
    }
}
