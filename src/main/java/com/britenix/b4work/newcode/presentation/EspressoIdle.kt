/*
 * Exposes one shared counting idling resource, named for network requests, that Espresso tests can
 * register.
 */
package com.britenix.b4work.newcode.presentation

import androidx.test.espresso.idling.CountingIdlingResource

object EspressoIdle {
    val countingIdle = CountingIdlingResource("netWorkRequest")
    fun increment() {
    }
    fun decrement() {
    }
}
