/*
 * Suspend CV storage calls that take Files and String ids. get may return null, and getById
 * returns the content as an InputStream.
 */
package com.britenix.b4work.domain.profile.cv

import com.britenix.b4work.domain.profile.dto.cv.CvDto
import java.io.File
import java.io.InputStream

interface CvRepository {
    suspend fun upload(file: File): Boolean
    suspend fun update(id: String, file: File): Boolean
    suspend fun get(): CvDto?
    suspend fun getById(id: String): InputStream
    suspend fun delete(id: String): Boolean
}
