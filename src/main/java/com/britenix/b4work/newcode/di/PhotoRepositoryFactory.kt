/*
 * Builds the photo repository for a Koin definition: it resolves a PhotoApi from the given scope
 * and wraps it in the network-backed implementation.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.profile.photo.PhotoApi
import com.britenix.b4work.data.profile.photo.PhotoNetworkRepository
import com.britenix.b4work.data.profile.photo.PhotoRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class PhotoRepositoryFactory : Function2<Scope, DefinitionParameters, PhotoRepository> {
    override fun invoke(factory: Scope, params: DefinitionParameters): PhotoRepository {
        // PhotoApi is a factory in DataModuleConfig, so each repository gets its own API instance.
        return PhotoNetworkRepository(factory.get<PhotoApi>())
    }
}
