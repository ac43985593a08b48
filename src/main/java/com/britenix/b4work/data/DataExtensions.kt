package com.britenix.b4work.data

import android.util.Log

import java.io.File
import java.io.InputStream

fun logD(message: String) {
    Log.d("B4work", message)
}

fun InputStream.writeToFile(path: String) {
    use { input ->
        File(path).outputStream().use { input.copyTo(it) }
    }
}

fun writeToFile(inputStream: InputStream, path: String) = inputStream.writeToFile(path)
