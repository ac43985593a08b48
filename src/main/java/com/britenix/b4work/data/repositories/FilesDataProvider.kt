/*
 * Implements file storage on Android. It copies files or streams to a path, turns a URI string
 * into a File through AsyncFile, checks whether a path exists and Base64-encodes file contents.
 */
package com.britenix.b4work.data.repositories

import android.content.Context
import android.net.Uri
import android.util.Base64

import com.britenix.b4work.data.writeToFile
import com.britenix.b4work.data.common.AsyncFile

import io.reactivex.Single

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

class FilesDataProvider(private val context: Context) : FilesRepository {

    override fun saveFileIn(path: String, file: File) {
        // Opens a stream on the file and hands it to the stream overload, which does the writing.
        saveFileIn(path, FileInputStream(file))
    }

    override fun createFileFrom(uriString: String): Single<File> {
        return AsyncFile.createFileFromUri(context, Uri.parse(uriString))
    }

    override fun saveFileIn(path: String, inputStream: InputStream) {
        inputStream.writeToFile(path)
    }

    @Throws(IOException::class)
    override fun encode(file: File): String {
        // Reads the whole file into memory at once. NO_WRAP keeps the Base64 output on one line,
        // with no line breaks.
        return Base64.encodeToString(File(file.toString()).readBytes(), Base64.NO_WRAP)
    }

    override fun exists(filePath: String): Boolean {
        return File(filePath).exists()
    }

}
