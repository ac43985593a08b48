/*
 * CV operations driven by URI strings rather than Files. delete takes the whole CvDto, and
 * getFilePath is the only non-suspend call.
 */
package com.britenix.b4work.domain.profile.cv

import com.britenix.b4work.domain.profile.dto.cv.CvDto

interface CvService {
    suspend fun upload(uriString: String): Boolean
    suspend fun update(id: String, uriString: String): Boolean
    suspend fun get(): CvDto?
    suspend fun delete(item: CvDto): Boolean
    fun getFilePath(cvDto: CvDto): String
}
