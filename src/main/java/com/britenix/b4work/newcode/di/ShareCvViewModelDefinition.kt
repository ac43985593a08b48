/*
 * Supplies Koin with a factory for ShareCvViewModel, joining a caller-provided contract with a
 * ShareService resolved from the scope.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.profile.share.ShareService
import com.britenix.b4work.newcode.presentation.profile.share.ShareCvViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Share CV View Model Definition
 *
 * Factory for Share CV view models.
 */

internal object ShareCvViewModelDefinition : Function2<Scope, DefinitionParameters, ShareCvViewModel> {
    /**
     * Callers must pass the contract as the first definition parameter when requesting this view
     * model.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): ShareCvViewModel =
        ShareCvViewModel(
            params.elementAt<ShareCvViewModel.Contract>(0, ShareCvViewModel.Contract::class),
            scope.get<ShareService>()
        )
}
