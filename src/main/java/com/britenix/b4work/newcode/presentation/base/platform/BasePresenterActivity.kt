/*
 * Activity base that pairs the activity with an RPresenter. Subclasses create the presenter in
 * iniPresenter, which onCreate calls before the presenter is used; a tracker is then set up and
 * the presenter subscribed, and onDestroy unsubscribes and destroys it.
 */
package com.britenix.b4work.newcode.presentation.base.platform

import android.content.pm.ActivityInfo
import android.os.Bundle

import com.britenix.b4work.data.db.PreferenceHelper
import com.britenix.b4work.data.redux.analytics.FirebaseTracker
import com.britenix.b4work.newcode.common.LocaleManager
import com.britenix.b4work.newcode.presentation.base.RPresenter

import android.content.Context

import org.koin.android.ext.android.getKoin

abstract class BasePresenterActivity<P : RPresenter<*, *>> : BaseActivity() {
    abstract fun iniPresenter()

    open lateinit var presenter: P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleManager.setCurrentLocale(this)
        iniPresenter()
        initTracker()
        // True only on a fresh start, false when re-created from saved state.
        presenter.init = savedInstanceState == null
        presenter.subscribe()
    }

    override fun initialize() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun initTracker() {
        val tracker: FirebaseTracker = getKoin().get()
        tracker.initTracker(
            this,
            PreferenceHelper.getGson("TOAST_EVENTS", false)
        )
    }

    override fun attachBaseContext(newBase: Context) {
        // A null result throws here; the context then goes through BaseActivity's override, which
        // calls setCurrentLocale on it again.
        super.attachBaseContext(LocaleManager.setCurrentLocale(newBase)!!)
    }

    override fun onDestroy() {
        presenter.unSubscribe()
        presenter.onDestroy()
        super.onDestroy()
    }
}
