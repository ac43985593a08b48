/*
 * Uploads a photo file through PhotoApi as a multipart field named "file" and reports whether the
 * server returned a 2xx status.
 */
package com.britenix.b4work.data.profile.photo

import com.britenix.b4work.data.common.getType
import java.io.File
import java.text.Normalizer
import kotlinx.coroutines.delay
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PhotoNetworkRepository(private val api: PhotoApi): PhotoRepository {

    override suspend fun upload(file: File): Boolean {
        val loading = api.upload(file.asMultipart())
        // The result is returned only after an extra 600 ms suspension, on success and failure
        // alike.
        delay(600)
        return loading.isSuccessful
    }

    /**
     * The content type comes from getType(). If building the part throws for the cleaned name, the
     * name falls back to "photo.<extension>".
     */
    private fun File.asMultipart(): MultipartBody.Part {
        val body = RequestBody.create(getType(), this)
        return try {
            MultipartBody.Part.createFormData("file", stripAccents(name), body)
        } catch (ex: Exception) {
            MultipartBody.Part.createFormData("file", "photo.${extension}", body)
        }
    }

    private fun stripAccents(input: String): String {
        // NFD splits "é" into "e" plus a combining accent, and the regex then removes the accent,
        // so "café.jpg" becomes "cafe.jpg".
        val normalized: String = Normalizer.normalize(input, Normalizer.Form.NFD)
        val regex = Regex("\\p{InCombiningDiacriticalMarks}+")
        val ret = regex.replace(normalized, "")
        return ret
    }

}
