/*
 * Builds the PreviewService for Koin by pulling a PreviewRepository and an AvailabilityRepository
 * from the resolving scope and wrapping them in a PreviewInteractor.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.profile.availability.AvailabilityRepository
import com.britenix.b4work.domain.profile.preview.PreviewInteractor
import com.britenix.b4work.domain.profile.preview.PreviewRepository
import com.britenix.b4work.domain.profile.preview.PreviewService
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PreviewServiceFactory: Function2<Scope, DefinitionParameters, PreviewService> {
    /**
     * The parameters are ignored, so the result depends only on scope lookups; a missing
     * repository binding makes get throw.
     */
    override fun invoke(s: Scope, p: DefinitionParameters): PreviewService {
        return PreviewInteractor(
            s.get<PreviewRepository>(),
            s.get<AvailabilityRepository>()
        )
    }
}
