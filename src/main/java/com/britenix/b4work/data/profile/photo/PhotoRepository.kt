/*
 * Contract for uploading a photo file from a coroutine, reporting success as a Boolean.
 */
package com.britenix.b4work.data.profile.photo

import java.io.File

interface PhotoRepository {
    suspend fun upload(file: File): Boolean
}
