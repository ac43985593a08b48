/*
 * Copies a whole InputStream into the file at a path, overwriting it; both streams are closed even
 * if the copy throws.
 */
package com.britenix.b4work.data

import java.io.File
import java.io.InputStream

fun writeToFile(inputStream: InputStream, path: String) {
    inputStream.use { input -> File(path).outputStream().use { input.copyTo(it) } }
}

/**
 * Needs its own JVM name, since it would otherwise have the same JVM signature as the top-level
 * function.
 */
@JvmName("writeStreamToFile")
fun InputStream.writeToFile(path: String) = writeToFile(this, path)
