/*
 * Reads feature flags from Firebase Remote Config and never writes them, so on and off do nothing.
 * init has to run before reads can see fetched values. It sets a one-hour minimum fetch interval
 * and loads local defaults from an XML resource. It then fetches and activates in the background
 * and only logs the outcome. Until activation completes, isOn answers from those defaults.
 */
package com.britenix.b4work.newcode.dev.feature_flag.data

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.britenix.b4work.R
import com.britenix.b4work.newcode.dev.feature_flag.domain.FeatureFlag
import com.britenix.b4work.newcode.dev.feature_flag.domain.FeatureFlagRepository
import timber.log.Timber
import java.util.Locale

class FeatureFlagRemoteConfig : FeatureFlagRepository {

    override fun isOn(flag: FeatureFlag): Boolean {
        // For a flag named DARK_MODE the key is feature_flag_dark_mode. Locale.ROOT keeps the
        // lowercasing the same in every device language.
        val key = BASE + "_" + flag.name.lowercase(Locale.ROOT)
        return Firebase.remoteConfig.getBoolean(key)
    }

    override fun on(flag: FeatureFlag) {
        // remote config values are read-only here
    }

    override fun off(flag: FeatureFlag) {
        // remote config values are read-only here
    }

    companion object {

        private const val BASE = "feature_flag"

        fun init() {

            val remoteConfig = Firebase.remoteConfig
            val configSettings = remoteConfigSettings {
                // 60 * 60 seconds, so the fetch reuses cached values for up to an hour.
                minimumFetchIntervalInSeconds = 60 * 60
            }
            remoteConfig.setConfigSettingsAsync(configSettings)
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener {
                    // A failure can have no exception, so the flag and the exception are checked
                    // apart.
                    if (it.exception == null) {
                        if (it.isSuccessful) {
                            Timber.d("Remote config activated")
                        } else {
                            Timber.d("Remote config didnt work")
                        }
                    } else {
                        Timber.d("Remote config got an error: ${it.exception}")
                    }
                }
        }
    }
}
