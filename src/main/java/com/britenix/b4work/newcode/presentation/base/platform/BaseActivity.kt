/*
 * Base activity that passes its base context and itself through LocaleManager.setCurrentLocale,
 * then shows the subclass's binding root as its content.
 */
package com.britenix.b4work.newcode.presentation.base.platform

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.britenix.b4work.newcode.common.LocaleManager

abstract class BaseActivity : AppCompatActivity() {

    abstract val binding: ViewBinding

    abstract fun initialize()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleManager.setCurrentLocale(this)
        setContentView(binding.root)
        // initialize runs only on a fresh start, not when the activity is re-created from saved
        // state.
        savedInstanceState ?: initialize()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.setCurrentLocale(newBase))
    }
}
