/*
 * Copies a document referenced by a content Uri into a file in the app's external cache directory,
 * after checking its name, type and size. Both public entry points go through fileFromUri. It
 * cleans the display name with generateFileName and rejects unsupported names with
 * CvError.TypeError and oversized documents with CvError.SizeError. It then calls
 * createFileIfNeeded, which replaces any existing file of that name and streams the bytes across
 * through a direct buffer.
 */
package com.britenix.b4work.data.common

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.britenix.b4work.domain.getFileType
import com.britenix.b4work.domain.common.file.FileType
import com.britenix.b4work.domain.redux.CvError
import io.reactivex.Single
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URLConnection
import java.nio.ByteBuffer
import java.nio.channels.Channels
import java.util.Locale

object AsyncFile {

  /**
   * Single.defer runs the copy only on subscription, so validation errors thrown inside reach the
   * subscriber as onError instead of escaping at call time.
   */
  fun createFileFromUri(context: Context, data: Uri) = Single.defer {
    val file = fileFromUri(context, data)
    Single.just(file)
  }

  /**
   * Runs the same copy immediately on the caller's thread, so CvError is thrown directly to the
   * caller.
   */
  fun coCreateFileFromUri(context: Context, data: Uri) = fileFromUri(context, data)

  private fun fileFromUri(context: Context, uri: Uri): File {
    val file = DocumentFile.fromSingleUri(context, uri)
    val nameFile = generateFileName(file)
    val directory = context.externalCacheDir.toString() + FOLDER_SEPARATOR + nameFile

    // checkValidFileType looks at the text after the last dot of the lowercased name, so "cv.pdf"
    // passes and "cv.txt" is rejected.
    if (!checkFileHasType(nameFile) || !checkValidFileType(nameFile)) throw CvError.TypeError
    if (!isCorrectSize(file)) throw CvError.SizeError

    return createFileIfNeeded(context, uri, directory)
  }

  private fun createFileIfNeeded(context: Context, uri: Uri, directory: String): File {
    val file = File(directory)
    // An existing file with the same name is deleted first, so createNewFile in createFile can
    // succeed and fresh content is copied in.
    if (!file.exists()) createFile(context, uri, directory, file)
    else if (file.delete()) createFile(context, uri, directory, file)
    return file
  }

  private fun createFile(context: Context, uri: Uri, directory: String, temp: File) {
    if (!temp.createNewFile()) throw Error("Can't create new file on directory. Check storage permissions")

    // Nested use blocks close both channels and the descriptor even when reading or writing
    // throws.
    context.contentResolver?.openFileDescriptor(uri, READ_MODE).use { parcelFileDescriptor ->
      Channels.newChannel(FileInputStream(parcelFileDescriptor?.fileDescriptor)).use { readableByteChannel ->
        Channels.newChannel(FileOutputStream(directory)).use { writableByteChannel ->
          val buffer = ByteBuffer.allocateDirect(16 * 1024)

          while (readableByteChannel.read(buffer) != -1) {
            // flip switches the buffer from filling to draining; write may send only part of it,
            // and compact moves the unsent bytes to the front for the next pass.
            buffer.flip()
            writableByteChannel.write(buffer)
            buffer.compact()
          }
          // Once the input reports end of stream, bytes left over from a partial write are drained
          // here.
          buffer.flip()
          while (buffer.hasRemaining()) {
            writableByteChannel.write(buffer)
          }
        }
      }
    }
  }

  private fun generateFileName(file: DocumentFile?): String {
    // Every character other than letters, digits, underscore and dot is dropped, so "My CV
    // (1).pdf" becomes "MyCV1.pdf"; a document without a name is a TypeError.
    var fileName = file?.name?.replace(Regex("[^A-Za-z0-9_.]"), "") ?: throw CvError.TypeError

    // A name with no recognisable extension, such as "resume" from a document whose MIME type
    // matches FileType.PDF, gets the PDF extension appended. Otherwise the raw name must already
    // end in one of the three extensions.
    fileName = when {
      shouldIncludeExtension(FileType.PDF, fileName, file) -> "$fileName.${FileType.PDF.extension}"
      shouldIncludeExtension(FileType.DOC, fileName, file) -> "$fileName.${FileType.DOC.extension}"
      shouldIncludeExtension(FileType.DOCX, fileName, file) -> "$fileName.${FileType.DOCX.extension}"
      !haveExtension(file?.name) -> throw CvError.TypeError
      else -> fileName
    }

    return fileName.lowercase(Locale.getDefault())
  }

  private fun shouldIncludeExtension(type: FileType, fileName: String, file: DocumentFile?) =
    URLConnection.guessContentTypeFromName(fileName) == null
        &&
        !fileName.lowercase(Locale.getDefault()).endsWith(type.extension)
        &&
        file?.type == type.mimeType

  private fun haveExtension(fileName: String?) =
    fileName?.lowercase(Locale.getDefault())?.endsWith(FileType.DOC.extension) == true ||
        fileName?.lowercase(Locale.getDefault())?.endsWith(FileType.DOCX.extension) == true ||
        fileName?.lowercase(Locale.getDefault())?.endsWith(FileType.PDF.extension) == true

  /**
   * A null document, or one longer than 2048000 bytes, fails the size check.
   */
  private fun isCorrectSize(file: DocumentFile?) = file != null && file.length() <= 2048000L
  private fun checkFileHasType(directory: String?) = directory != null && getFileType(directory).isNotEmpty()
  private fun checkValidFileType(directory: String?): Boolean {
    return directory
      ?.split(".")
      ?.last()
      ?.let { validExtension ->
        validExtension == FileType.PDF.extension ||
          validExtension == FileType.DOC.extension ||
          validExtension == FileType.DOCX.extension
      }
      ?: false
  }

  private  const val FOLDER_SEPARATOR = "/"
  private  const val READ_MODE = "r"
}
