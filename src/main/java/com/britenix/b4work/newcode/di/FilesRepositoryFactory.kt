/*
 * Supplies the files repository to Koin, building it through FilesRepository.create with the
 * Android context registered in Koin.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.repositories.FilesRepository
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class FilesRepositoryFactory : Function2<Scope, DefinitionParameters, FilesRepository> {
    override fun invoke(factory: Scope, params: DefinitionParameters): FilesRepository {
        // androidContext() throws if Koin was started without an Android context.
        return FilesRepository.create(factory.androidContext())
    }
}
