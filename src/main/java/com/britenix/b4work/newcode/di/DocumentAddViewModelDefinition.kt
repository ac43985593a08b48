/*
 * Builds a DocumentAddViewModel for Koin, taking the contract from the caller's definition
 * parameters and the DocumentService from the scope.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.profile.document.DocumentService
import com.britenix.b4work.newcode.presentation.profile.full.document.add.DocumentAddViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Document Add View Model Definition
 */
internal object DocumentAddViewModelDefinition : Function2<Scope, DefinitionParameters, DocumentAddViewModel> {
    /**
     * The contract is read only from parameter index 0, so callers must pass it first. The service
     * is looked up in the scope on each call.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): DocumentAddViewModel =
        DocumentAddViewModel(
            params.elementAt<DocumentAddViewModel.Contract>(0, DocumentAddViewModel.Contract::class),
            scope.get<DocumentService>()
        )
}
