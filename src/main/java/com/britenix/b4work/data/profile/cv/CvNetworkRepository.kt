/*
 * Implements CvRepository on top of CvApi. It wraps Files as multipart parts, turns responses into
 * success flags, picks the newest CV and exposes downloads as byte streams.
 */
package com.britenix.b4work.data.profile.cv

import com.britenix.b4work.data.common.getType
import com.britenix.b4work.domain.profile.cv.CvRepository
import com.britenix.b4work.domain.profile.dto.cv.CvDto
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.io.InputStream
import java.text.Normalizer

class CvNetworkRepository(
  private val api: CvApi
) : CvRepository {

  override suspend fun upload(file: File): Boolean =
    api.upload(multipartFrom(file)).isSuccessful

  override suspend fun update(id: String, file: File): Boolean =
    api.update(id, multipartFrom(file)).isSuccessful

  /**
   * Keeps the CV with the greatest stateDates.modified, or returns null when the list is empty.
   */
  override suspend fun get(): CvDto? =
    api.get().maxByOrNull { it.stateDates.modified }

  override suspend fun getById(id: String): InputStream =
    api.getById(id).byteStream()

  override suspend fun delete(id: String): Boolean = api.delete(id).isSuccessful

  /**
   * The part is named "file", and its media type comes from file.getType().
   */
  private fun multipartFrom(file: File): MultipartBody.Part {
    val body = RequestBody.create(file.getType(), file)
    return try {
      // Sends the name without accents, e.g. "Résumé.pdf" becomes "Resume.pdf".
      MultipartBody.Part.createFormData("file", stripAccents(file.name), body)
    } catch (e: Exception) {
      // Falls back to a generic file name when the original one can't be used
      MultipartBody.Part.createFormData("file", "CV.${file.extension}", body)
    }
  }

  /**
   * NFD splits an accented letter into its base letter plus combining marks, and the regex then
   * removes those marks.
   */
  private fun stripAccents(string: String): String =
    Normalizer.normalize(string, Normalizer.Form.NFD)
      .replace(Regex("\\p{InCombiningDiacriticalMarks}+"), "")
}
