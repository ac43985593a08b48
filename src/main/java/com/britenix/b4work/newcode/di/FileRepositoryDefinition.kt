/*
 * Koin definition for the FileRepository single, building the local file implementation from the
 * Android context instead of an API.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.common.file.FileLocalRepository
import com.britenix.b4work.domain.common.file.FileRepository

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FileRepositoryDefinition : Function2<Scope, DefinitionParameters, FileRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FileRepository {
        // androidContext() only works when a context was given to Koin at startup; otherwise this
        // call fails.
        return FileLocalRepository(
            context = scope.androidContext(),
        )
    }
}
