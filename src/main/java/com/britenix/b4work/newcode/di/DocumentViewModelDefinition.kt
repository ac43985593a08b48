/*
 * Gives Koin a way to build a DocumentViewModel by combining a contract passed in by the caller
 * with a DocumentService looked up in the given scope.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.profile.document.DocumentService
import com.britenix.b4work.newcode.presentation.profile.full.document.DocumentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Document View Model Definition
 */
internal object DocumentViewModelDefinition : Function2<Scope, DefinitionParameters, DocumentViewModel> {
    /**
     * Only parameter index 0 is read, as the contract type, and any further parameters passed are
     * ignored.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): DocumentViewModel =
        DocumentViewModel(
            // passed on as the generic profile section contract
            params.elementAt<DocumentViewModel.Contract>(0, DocumentViewModel.Contract::class),
            scope.get<DocumentService>()
        )
}
