/*
 * Storage contract that pairs two base paths with operations that write, create, check and delete
 * files by path. It also turns a URI string into a File and a File into a String.
 */
package com.britenix.b4work.domain.common.file

import java.io.File
import java.io.InputStream

interface FileRepository {
    val localPath: String
    val downloadPath: String
    fun saveFileIn(filePath: String, file: File)
    fun saveFileIn(filePath: String, inputStream: InputStream)
    fun createFileFrom(uriString: String): File
    fun encode(file: File): String
    fun exists(filePath: String): Boolean
    fun create(filePath: String): Boolean
    fun deleteFile(filePath: String)
}
