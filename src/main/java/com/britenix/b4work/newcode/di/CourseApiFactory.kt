/*
 * Koin factory function that builds a CourseApi through CourseApi.create(), so this definition
 * resolves nothing else from the scope.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.profile.course.CourseApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CourseApiFactory: (Scope, DefinitionParameters) -> CourseApi {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CourseApi {
        return CourseApi.create()
    }
}
