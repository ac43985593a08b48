/*
 * Small helpers: reading an HTTP status from any Throwable, finding a MIME type from a file path,
 * and a no-op extension.
 */
package com.britenix.b4work.domain

import android.webkit.MimeTypeMap
import retrofit2.HttpException

fun Throwable.getCode(): Int {
    return (this as? HttpException)?.code() ?: -1
}

/**
 * Looks up the text after the last dot, so "photo.JPG" looks up "jpg"; an unknown or blank
 * extension gives "".
 */
fun getFileType(path: String) : String {
    val extension = path.split(".").last().toLowerCase()
    var type: String = extension
    if (extension.isNotBlank()) {
        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""
    }
    return type
}
inline fun Any?.exhaustive() = Unit // Do nothing and do nothing with the result
