/*
 * Koin definition that builds a CourseAddViewModel on each call from the Contract passed as the
 * first parameter and a CourseRepository looked up in the scope.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.profile.course.CourseRepository
import com.britenix.b4work.newcode.presentation.profile.full.course.add.CourseAddViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CourseAddViewModelFactory : Function2<Scope, DefinitionParameters, CourseAddViewModel> {
    override fun invoke(scope: Scope, ui: DefinitionParameters): CourseAddViewModel {
        val contract: CourseAddViewModel.Contract = ui.component1()
        // This declared type fixes the lookup, so the scope needs a CourseRepository binding.
        val repository: CourseRepository = scope.get()
        return CourseAddViewModel(contract, repository)
    }
}
