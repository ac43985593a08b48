/*
 * Koin definition for CourseRepository; repositoryModule calls it from a single block, so it runs
 * on first request and the result is reused.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.profile.course.CourseApi
import com.britenix.b4work.data.profile.course.CourseNetworkRepository
import com.britenix.b4work.domain.profile.course.CourseRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CourseRepositoryDefinition : Function2<Scope, DefinitionParameters, CourseRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CourseRepository {
        // Parameters are unused; CourseApi must come from a loaded module, or resolution fails
        // here.
        return CourseNetworkRepository(
            api = scope.get<CourseApi>(),
        )
    }
}
