/*
 * Shortcut that sends a debug message through Timber without passing a tag.
 */
package com.britenix.b4work.data

import timber.log.Timber

fun logD(message: String) = Timber.d(message)
