/*
 * Builds an ExperienceViewModel for Koin. The contract comes from the definition parameters
 * supplied when the view model is requested, and the ExperienceRepository is resolved from the
 * scope.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.profile.experience.ExperienceRepository
import com.britenix.b4work.newcode.presentation.profile.full.experience.ExperienceViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Experience View Model Definition
 */
internal object ExperienceViewModelDefinition : Function2<Scope, DefinitionParameters, ExperienceViewModel> {
    /**
     * Only the first definition parameter is read, as the contract, so the caller must put the
     * contract at index 0 when requesting this view model.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): ExperienceViewModel =
        ExperienceViewModel(
            // passed on as the generic profile section contract
            params.elementAt<ExperienceViewModel.Contract>(0, ExperienceViewModel.Contract::class),
            scope.get<ExperienceRepository>()
        )
}
