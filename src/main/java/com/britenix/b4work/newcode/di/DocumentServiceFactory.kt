/*
 * Builds the DocumentService for Koin by pulling a DocumentRepository and a FileRepository from
 * the resolving scope and wrapping them in a DocumentInteractor.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.common.file.FileRepository
import com.britenix.b4work.domain.profile.document.DocumentInteractor
import com.britenix.b4work.domain.profile.document.DocumentRepository
import com.britenix.b4work.domain.profile.document.DocumentService
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DocumentServiceFactory: Function2<Scope, DefinitionParameters, DocumentService> {
    /**
     * The parameters are ignored, so the result depends only on scope lookups; a missing
     * repository binding makes get throw.
     */
    override fun invoke(s: Scope, p: DefinitionParameters): DocumentService {
        return DocumentInteractor(
            s.get<DocumentRepository>(),
            s.get<FileRepository>()
        )
    }
}
