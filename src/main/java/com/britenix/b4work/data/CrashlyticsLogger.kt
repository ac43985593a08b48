/*
 * Implements the logging contract by sending messages to Timber debug and throwables to Timber
 * error.
 */
package com.britenix.b4work.data

import timber.log.Timber

class CrashlyticsLogger : CrashlyticsLog {
    override fun log(message: String) = Timber.d(message)

    override fun log(error: Throwable) = Timber.e(error)
}
