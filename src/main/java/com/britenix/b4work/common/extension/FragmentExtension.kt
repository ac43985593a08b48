/*
 * Toolbar helpers for fragments whose host activity is an AppCompatActivity.
 */
package com.britenix.b4work.common.extension

import android.graphics.drawable.Drawable

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

fun Fragment.getCompatActivity(): AppCompatActivity {
    // Throws if the fragment is detached or its host is not an AppCompatActivity.
    return activity as AppCompatActivity
}

/**
 * The extension above already compiles to a static getCompatActivity(Fragment), so this function
 * needs a different JVM name.
 */
@JvmName("getCompatActivityOf")
fun getCompatActivity(fragment: Fragment): AppCompatActivity = fragment.getCompatActivity()

fun Fragment.setUpToolbar(toolbar: Toolbar) {
   getCompatActivity().setSupportActionBar(toolbar)
}

fun Fragment.setDisplayHome(display: Boolean) {
    getCompatActivity().supportActionBar?.setDisplayHomeAsUpEnabled(display)
}

fun Fragment.setHomeIndicator(homeIcon: Drawable?) {
    // A null icon leaves the current indicator unchanged.
    homeIcon?.let {
        getCompatActivity().supportActionBar?.setHomeAsUpIndicator(it)
    }
}
