/*
 * Suspend create, read, update and delete for courses. update and delete address an entry by
 * String id, and each write returns a Boolean.
 */
package com.britenix.b4work.domain.profile.course

interface CourseRepository {
    suspend fun get(): List<CourseDto>
    suspend fun add(dto: CourseDto): Boolean
    suspend fun update(id: String, dto: CourseDto): Boolean
    suspend fun delete(id: String): Boolean
}
