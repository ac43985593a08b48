/*
 * Declares the file operations. Its factory binds a FilesDataProvider to the given Context, which
 * the provider keeps for URI conversion.
 */
package com.britenix.b4work.data.repositories

import android.content.Context

import io.reactivex.Single

import java.io.File
import java.io.IOException
import java.io.InputStream

interface FilesRepository {

    fun saveFileIn(path: String, file: File)
    fun createFileFrom(uriString: String): Single<File>
    fun saveFileIn(path: String, inputStream: InputStream)
    /**
     * Encoding reads the file, so a missing or unreadable file surfaces as IOException.
     */
    @Throws(IOException::class)
    fun encode(file: File): String
    fun exists(filePath: String): Boolean

    companion object {

        fun create(context: Context): FilesRepository {
            return FilesDataProvider(context)
        }
    }
}
