/*
 * Adapts CourseApi to the domain's CourseRepository: get() passes the list through, and each write
 * returns true only when the server answers with a 2xx status, while network failures still throw.
 */
package com.britenix.b4work.data.profile.course

import com.britenix.b4work.domain.profile.course.CourseDto
import com.britenix.b4work.domain.profile.course.CourseRepository

class CourseNetworkRepository(private val api: CourseApi) : CourseRepository {

    override suspend fun get() = api.get()

    override suspend fun add(dto: CourseDto): Boolean {
        return api.add(dto).isSuccessful
    }

    override suspend fun update(id: String, dto: CourseDto): Boolean {
        return api.update(id, dto).isSuccessful
    }

    override suspend fun delete(id: String): Boolean {
        return api.delete(id).isSuccessful
    }

}
