/*
 * Builds the ShareService for Koin by pulling a ShareRepository and a FileRepository from the
 * resolving scope and wrapping them in a ShareInteractor.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.common.file.FileRepository
import com.britenix.b4work.domain.profile.share.ShareInteractor
import com.britenix.b4work.domain.profile.share.ShareRepository
import com.britenix.b4work.domain.profile.share.ShareService
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ShareServiceFactory: Function2<Scope, DefinitionParameters, ShareService> {
    /**
     * The parameters are ignored, so the result depends only on scope lookups, and a missing
     * binding makes get throw.
     */
    override fun invoke(s: Scope, p: DefinitionParameters): ShareService {
        return ShareInteractor(
            s.get<ShareRepository>(),
            s.get<FileRepository>()
        )
    }
}
