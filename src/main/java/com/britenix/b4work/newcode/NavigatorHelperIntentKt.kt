/*
 * Provides top-level Context and Activity extensions that open this app's store listing and start
 * an activity as the root of a fresh task.
 */
@file:JvmName("NavigatorHelperIntentKt")

package com.britenix.b4work.newcode

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.navigation.ActivityNavigator
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

fun Context?.openPlayStore() {
    // Stripping ".release" means a package such as x.y.release looks up the store listing of x.y;
    // a null receiver skips the whole method.
    val appId = this?.packageName?.replace(".release", "")
    if (this != null) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appId")
                ).addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                )
            )
        } catch (e: ActivityNotFoundException) {
            // No store app installed: fall back to the web listing
            NavigatorHelperIntent.openWebLink(this, "https://play.google.com/store/apps/details?id=$appId&hl=es")
        }
    }
}

inline fun <reified T : Activity> Activity.navigateToActivityClearTask(
    bundle: Bundle? = Bundle(),
    navOptions: NavOptions? = null,
    extras: Navigator.Extras? = null
) {
    // NEW_TASK with CLEAR_TASK removes every activity in the existing task, so the target becomes
    // its only activity and back cannot return to the caller.
    val intent = Intent(this, T::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

    val destination = ActivityNavigator(this)
        .createDestination()
        .setIntent(intent)
    ActivityNavigator(this).navigate(destination, bundle, navOptions, extras)
}
