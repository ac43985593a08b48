package com.zallalor.library.analytics

import android.os.Bundle

class Event(val eventName: String) {
    val bundle = Bundle()

    fun with(key: String, value: Any?): Event {
        bundle.putString(key, value?.toString())
        return this
    }
}
