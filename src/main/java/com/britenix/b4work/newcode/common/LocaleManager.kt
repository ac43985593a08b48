/*
 * Saves the chosen language_COUNTRY code in preferences and applies it to the default Locale, the
 * application's resources and the context returned to the caller. setCurrentLocale reads the saved
 * code, or the device locale's tag when none is saved, and normalizes it with getProperlyLanguage.
 * setNewLocale then persists it, splits it into language and country, updates the app instance and
 * builds the returned context. The code is persisted first, so a later getLanguage reads it back.
 */
package com.britenix.b4work.newcode.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.britenix.b4work.B4workApp
import com.britenix.b4work.data.db.PreferenceHelper
import java.util.Locale

class LocaleManager {
    companion object {
        private const val PREFERENCES_APP_LANGUAGE = "PREFERENCES_APP_LANGUAGE"

        /**
         * A null context returns null and leaves locale settings unchanged.
         */
        fun setCurrentLocale(context: Context?): Context? {
            return context?.let { setNewLocale(it, getLanguage()) }
        }

        @SuppressLint("NewApi")
        fun setNewLocale(context: Context, locale: String?): Context {
            persistLocale(context, locale)
            // Example: "en_GB" gives "en" and "GB"; "en" gives "en" and a null country.
            val language = locale?.split("_")?.getOrNull(0)
            val country = locale?.split("_")?.getOrNull(1)
            setApplicationLocale(language, country)
            return updateResource(context, language, country)
        }

        @SuppressLint("ApplySharedPref")
        private fun persistLocale(context: Context, language: String?) {
            // A null code is not stored, so any earlier saved value remains.
            language?.run {
                PreferenceHelper.putGson(PREFERENCES_APP_LANGUAGE, this)
            }

        }

        @SuppressLint("NewApi")
        fun getLanguage(): String {
            val locale = Locale.getDefault()
            // Example: with nothing saved and the device set to French in France, "fr_FR" is
            // returned unchanged, and LocaleEnum.getByLocale then maps it to EN.
            return getProperlyLanguage(PreferenceHelper.getGson(PREFERENCES_APP_LANGUAGE, locale.getCustomTag()))
        }

        private fun setApplicationLocale(language: String?, country: String?) {
            // A null language leaves the default locale and the app resources untouched.
            language?.run {
                val newLocale = Locale(this, country ?: "")
                Locale.setDefault(newLocale)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    setConfigurationLocaleToContext(B4workApp.instance, newLocale)
                } else {
                    setConfigurationLocaleToContext(B4workApp.instance, newLocale)
                }
            }
        }

        @SuppressLint("NewApi")
        private fun updateResource(context: Context, language: String?, country: String?): Context {
            language?.run {
                val newLocale = Locale(this, country ?: "")
                Locale.setDefault(newLocale)
                // From API 25 the caller gets a new context from createConfigurationContext; below
                // that the resources are updated in place and the same context is returned.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    val appContext = context.applicationContext
                    context
                        .createConfigurationContext(setConfigurationLocaleToContextLegacy(appContext, newLocale))
                } else {
                    setConfigurationLocaleToContext(context, newLocale)
                    context
                }
            }
            // Reached only when language is null; the context comes back unchanged.
            return context
        }

        @SuppressLint("NewApi")
        private fun setConfigurationLocaleToContext(context: Context, newLocale: Locale) {
            val resources = context.resources
            val configuration = resources.configuration
            // Writes the locale into the resources' configuration and pushes it with
            // updateConfiguration, changing that context's resources in place.
            configuration.locale = newLocale
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }

        private fun setConfigurationLocaleToContextLegacy(
            context: Context,
            newLocale: Locale,
        ): Configuration {
            val resources = context.resources
            val configuration = resources.configuration
            configuration.setLocale(newLocale)
            // Sets right-to-left or left-to-right layout to match the new locale.
            configuration.setLayoutDirection(newLocale)
            return configuration
        }
    }
}
