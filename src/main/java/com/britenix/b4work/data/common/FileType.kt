/*
 * Maps a few document formats to their MIME type and extension, with lookups both ways that fall
 * back to ALL, and derives an OkHttp MediaType for a File from its extension.
 */
package com.britenix.b4work.data.common

import java.io.File

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

enum class FileType(val mimeType: String, val extension: String) {
    PDF("application/pdf", "pdf"),
    DOC("application/msword", "doc"),
    DOCX("application/vnd.openxmlformats-officedocument.wordprocessingml.document", "docx"),
    ALL("application/*", "");

    fun dotWithExtension(): String = "." + extension

    companion object {
        const val MIMETYPE_ALL = "application/*"

        /**
         * Matching is exact and case-sensitive, so "pdf" gives PDF while "PDF" or "txt" gives ALL.
         */
        fun get(extension: String): FileType {
            return FileType.values().associateBy { it.extension }[extension] ?: ALL
        }

        fun by(mimeType: String): FileType {
            return FileType.values().associateBy { it.mimeType }[mimeType] ?: ALL
        }
    }
}

fun File.getType(): MediaType? {
    return FileType.get(extension).mimeType.toMediaTypeOrNull()
}
