/*
 * Suspending update that takes a colour as a hex string and returns a Boolean result.
 */
package com.britenix.b4work.data.profile.appearance

interface AppearanceRepository {
    suspend fun update(hexColor: String): Boolean
}
