package com.britenix.b4work.common.extension

import android.util.Log

fun Any.loge(message: String) {
    Log.e(javaClass.simpleName, message)
}

fun Boolean.toInt(): Int = if (this) 1 else 0
