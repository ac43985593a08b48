/*
 * Implements FileRepository using the app's private files directory and its external downloads
 * directory. Importing from a Uri is delegated to AsyncFile, and stream writes go to writeToFile.
 */
package com.britenix.b4work.data.common.file

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Base64
import com.britenix.b4work.data.common.AsyncFile
import com.britenix.b4work.data.writeToFile
import com.britenix.b4work.domain.common.file.FileRepository
import java.io.File
import java.io.InputStream

class FileLocalRepository(private val context: Context) : FileRepository {

  /**
   * Falls back to an empty string when the directory is unavailable.
   */
  override val localPath get() = context.filesDir?.absolutePath ?: ""
  override val downloadPath get() = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath ?: ""

  override fun saveFileIn(path: String, file: File) {
    val inputStream = file.inputStream()
    saveFileIn(path, inputStream)
  }

  /**
   * Runs synchronously and throws CvError for an unsupported type or size.
   */
  override fun createFileFrom(uriString: String) = AsyncFile.coCreateFileFromUri(context, Uri.parse(uriString))
  override fun saveFileIn(path: String, inputStream: InputStream) = writeToFile(inputStream, path)
  override fun encode(file: File): String {
    // Reads the whole file into memory; NO_WRAP yields one line with no inserted line breaks.
    return Base64.encodeToString(File(file.toString()).readBytes(), Base64.NO_WRAP)
  }

  override fun exists(filePath: String) = File(filePath).exists()

  override fun create(filePath: String) = File(filePath).createNewFile()

  override fun deleteFile(path: String) {
    val file = File(path)
    // The result of delete is ignored, so a failed deletion passes silently.
    if (file.exists()) file.delete()
  }
}
