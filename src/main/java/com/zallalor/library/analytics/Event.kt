/*
 * Names an analytics event and collects its parameters as strings in a Bundle.
 */
package com.zallalor.library.analytics

import android.os.Bundle

class Event(name: String) {
    val eventName = name
    val bundle = Bundle()

    fun with(key: String, value: Any?): Event {
        bundle.putString(key, value?.toString())
        return this
    }
}
