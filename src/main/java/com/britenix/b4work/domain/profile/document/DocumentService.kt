/*
 * Contract for uploading, listing and deleting profile documents; upload and delete return success
 * flags.
 */
package com.britenix.b4work.domain.profile.document

interface DocumentService {
    suspend fun upload(uriString: String,
                       title: String,
                       shortDescription: String): Boolean
    suspend fun get(): List<Document>
    suspend fun delete(id: String): Boolean
}
