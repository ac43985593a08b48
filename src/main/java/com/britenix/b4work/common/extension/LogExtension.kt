/*
 * Logs an error-level message through Android Log, tagged with the receiver's simple class name.
 */
package com.britenix.b4work.common.extension

import android.util.Log

fun Any.loge(message: String) = Log.e(javaClass.simpleName, message)
