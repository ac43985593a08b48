/*
 * Contract for logging either a text message or a Throwable; implementations choose where each
 * goes.
 */
package com.britenix.b4work.data

interface CrashlyticsLog {
    fun log(message: String)
    fun log(error: Throwable)
}
