/*
 * Base activity that every data-bound screen extends: it applies the stored locale, resolves the
 * Firebase tracker from Koin, locks the screen to portrait and inflates the layout from
 * getLayoutId() into binding. attachBaseContext runs before onCreate, so the locale is applied to
 * the base context first and then again to the activity itself. disposeBag emits once in
 * onDestroy, so subclasses can end their streams when the activity dies.
 */
package com.britenix.b4work.newcode.presentation.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleObserver
import com.britenix.b4work.data.db.PreferenceHelper
import com.britenix.b4work.data.redux.analytics.FirebaseTracker
import com.britenix.b4work.newcode.common.LocaleManager
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.getKoin

abstract class BaseActivity<Binding : ViewDataBinding> : AppCompatActivity(), BaseView {

    protected lateinit var binding: Binding
    protected val disposeBag = PublishSubject.create<Any>()
    @LayoutRes
    abstract fun getLayoutId(): Int

    protected lateinit var firebaseTracker: FirebaseTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleManager.setCurrentLocale(this)

        // Resolves FirebaseTracker from Koin's root scope with a null qualifier, meaning the
        // unqualified definition.
        firebaseTracker = getKoin().scopeRegistry.rootScope.get(FirebaseTracker::class, null)

        firebaseTracker.initTracker(this, PreferenceHelper.getGson("TOAST_EVENTS", false))

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Subclasses must call super.onCreate before touching binding, or the lateinit access
        // throws.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
    }

    override fun attachBaseContext(newBase: Context) {
        // The context returned by LocaleManager becomes the activity's base, so resources load in
        // that locale from the start.
        super.attachBaseContext(LocaleManager.setCurrentLocale(newBase))
    }

    override fun onDestroy() {
        // Emits before super.onDestroy, while subscribers can still react in a live activity.
        disposeBag.onNext(Any())
        super.onDestroy()
    }

    override fun removeObserver(presenter: LifecycleObserver) {
        lifecycle.removeObserver(presenter)
    }

    protected fun showErrorMsj(msj: String) {
        // Skips the toast once the activity is finishing.
        if (!isFinishing) {
            Toast.makeText(this, msj, Toast.LENGTH_SHORT).show()
        }
    }
}
