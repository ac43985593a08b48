/*
 * Suspend document calls: upload a File with a title and description, list entries as CvDto,
 * stream one by id, and delete.
 */
package com.britenix.b4work.domain.profile.document

import com.britenix.b4work.domain.profile.dto.cv.CvDto
import java.io.File
import java.io.InputStream

interface DocumentRepository {
    suspend fun upload(file: File, title: String, shortDescription: String): Boolean
    suspend fun get(): List<CvDto>
    suspend fun getById(id: String): InputStream
    suspend fun delete(id: String): Boolean
}
