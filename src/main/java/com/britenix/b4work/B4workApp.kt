/*
 * Application subclass that sets up process-wide state before any screen runs. The companion keeps
 * the app instance and setupEndPoint, which reads a saved endpoint URL, resolves it to an
 * EnvironmentEnum entry and copies that entry's URL and deep-link host into ApiService and
 * DeepLink. Order matters: attachBaseContext hands PreferenceHelper a context first, then onCreate
 * publishes instance, applies the endpoint and starts injection, logging, Realm, taxonomy and
 * feature flags.
 */
package com.britenix.b4work

import android.app.Application
import android.content.Context
import android.content.res.Configuration

import com.britenix.b4work.data.db.PreferenceHelper
import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.data.repositories.TaxonomyFactory
import com.britenix.b4work.domain.deeplink.DeepLink
import com.britenix.b4work.newcode.common.LocaleManager
import com.britenix.b4work.newcode.dev.EnvironmentEnum
import com.britenix.b4work.newcode.dev.feature_flag.data.FeatureFlagRemoteConfig
import com.britenix.b4work.newcode.di.startInjector

import io.realm.Realm

import timber.log.Timber

class B4workApp : Application() {
    companion object {
        lateinit var instance: B4workApp

        fun setupEndPoint() {
            val end: String = PreferenceHelper.getGson("END_POINT",
                EnvironmentEnum.PRO.url)
            val environment = EnvironmentEnum.getByUrl(end)
            ApiService.ENDPOINT = environment.url
            DeepLink.DEEP_LINK_HOST = environment.deepLink
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        setupEndPoint()
        startInjector()
        Timber.plant(Timber.DebugTree())
        Realm.init(this)
        TaxonomyFactory.init()
        PreferenceHelper.init(this)
        FeatureFlagRemoteConfig.init()
    }

    override fun attachBaseContext(baseContext: Context) {
        // The framework calls attachBaseContext before onCreate, so PreferenceHelper already has a
        // context when setupEndPoint reads END_POINT.
        PreferenceHelper.init(baseContext)
        super.attachBaseContext(baseContext)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the app's locale after the configuration changes.
        LocaleManager.setCurrentLocale(this@B4workApp)
    }
}
