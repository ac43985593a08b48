/*
 * Koin factory function that builds the PhotoApi through PhotoApi.create(); this is the PhotoApi
 * that AppStoreFactory hands to PhotoMiddleware.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.profile.photo.PhotoApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PhotoApiFactory: (Scope, DefinitionParameters) -> PhotoApi {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PhotoApi {
        return PhotoApi.create()
    }
}
