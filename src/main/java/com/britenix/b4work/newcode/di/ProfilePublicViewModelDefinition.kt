/*
 * Builds a ProfilePublicViewModel for Koin by pairing the contract given as a definition parameter
 * with a PreviewService looked up in the scope.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.profile.preview.PreviewService
import com.britenix.b4work.newcode.presentation.profile.full.public_.ProfilePublicViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Profile Public View Model Definition
 *
 * Factory for Profile Public view models.
 */

internal object ProfilePublicViewModelDefinition : Function2<Scope, DefinitionParameters, ProfilePublicViewModel> {
    /**
     * Only index 0 of the parameters is read, as the contract, and the scope must be able to
     * resolve a PreviewService or construction fails.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): ProfilePublicViewModel =
        ProfilePublicViewModel(
            params.elementAt<ProfilePublicViewModel.Contract>(0, ProfilePublicViewModel.Contract::class),
            scope.get<PreviewService>()
        )
}
