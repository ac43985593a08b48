/*
 * Koin definition that makes a CourseViewModel from the first injection parameter, read as its
 * Contract, and a CourseRepository taken from the scope.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.profile.course.CourseRepository
import com.britenix.b4work.newcode.presentation.profile.full.course.CourseViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CourseViewModelFactory : Function2<Scope, DefinitionParameters, CourseViewModel> {
    override fun invoke(scope: Scope, ui: DefinitionParameters): CourseViewModel {
        val contract: CourseViewModel.Contract = ui.component1()
        // The repository is resolved by type, as in the course add factory, and a new view model
        // is returned each time.
        val repository: CourseRepository = scope.get()
        return CourseViewModel(contract, repository)
    }
}
