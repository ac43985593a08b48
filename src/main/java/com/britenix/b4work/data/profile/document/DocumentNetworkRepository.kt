/*
 * Adapts DocumentApi to the domain DocumentRepository. Uploads become two multipart parts, the
 * list is sorted by modification date, downloads are exposed as a stream and status codes collapse
 * to Boolean. Exceptions thrown by the API calls are not caught here.
 */
package com.britenix.b4work.data.profile.document

import com.britenix.b4work.data.common.getType
import com.britenix.b4work.domain.profile.document.DocumentRepository
import com.britenix.b4work.domain.profile.dto.cv.CvDto
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.InputStream
import java.text.Normalizer

class DocumentNetworkRepository(private val api: DocumentApi) : DocumentRepository {

    override suspend fun upload(file: File, title: String, shortDescription: String): Boolean {
        // A null filename makes this part a plain form field rather than a file.
        val description = MultipartBody.Part.createFormData("description", null, shortDescription.toRequestBody())
        return api.upload(file.multipartFrom(title), description).isSuccessful
    }

    /**
     * Sorted ascending, so the least recently modified document comes first.
     */
    override suspend fun get(): List<CvDto> = api.get().sortedBy { it.stateDates.modified }

    override suspend fun getById(id: String): InputStream = api.getById(id).byteStream()

    override suspend fun delete(id: String): Boolean = api.delete(id).isSuccessful

    /**
     * If the accent-stripped title is rejected, the title is retried with only printable ASCII
     * kept and the extension appended. For example, "Résumé✓" becomes "Resume✓" and then
     * "Resume.pdf" for a .pdf file.
     */
    private fun File.multipartFrom(title: String): MultipartBody.Part {
        val requestFile = RequestBody.create(getType(), this)
        return try {
            MultipartBody.Part.createFormData("file", title.stripAccents(), requestFile)
        } catch (exception: Exception) {
            MultipartBody.Part.createFormData("file", title.stripAccents().replace("[^\\x20-\\x7E]".toRegex(), "") + "." + this.extension, requestFile)
        }
    }

    /**
     * NFD splits accented letters into a base letter plus a combining mark, and the marks are then
     * removed, so "é" becomes "e".
     */
    private fun String.stripAccents(): String {
        return Normalizer.normalize(this, Normalizer.Form.NFD).replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
    }

}
