/*
 * Koin definition behind the DocumentRepository single in repositoryModule; it runs on the first
 * request and Koin reuses the returned instance afterwards.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.profile.document.DocumentApi
import com.britenix.b4work.data.profile.document.DocumentNetworkRepository
import com.britenix.b4work.domain.profile.document.DocumentRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DocumentRepositoryDefinition : Function2<Scope, DefinitionParameters, DocumentRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DocumentRepository {
        // Definition parameters are ignored; DocumentApi must be declared in a loaded module.
        return DocumentNetworkRepository(
            api = scope.get<DocumentApi>(),
        )
    }
}
