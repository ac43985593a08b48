/*
 * Creates ProfileFullPresenter instances for Koin by combining the caller's contract with the
 * redux Store and the photo and appearance repositories drawn from the scope.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.profile.appearance.AppearanceRepository
import com.britenix.b4work.data.profile.photo.PhotoRepository
import com.britenix.b4work.newcode.presentation.profile.full.ProfileFullPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import com.britenix.b4work.domain.redux.state.RState
import org.rekotlin.Store

/**
 * Profile Full Presenter Definition
 *
 * Factory for Profile Full presenters.
 */

internal object ProfileFullPresenterDefinition : Function2<Scope, DefinitionParameters, ProfileFullPresenter> {
    /**
     * The contract must be the first definition parameter. The Store is fetched by its raw class
     * without a qualifier or parameters and cast to Store<RState>, and erasure leaves the state
     * type unchecked. The two repositories follow in constructor order.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): ProfileFullPresenter =
        ProfileFullPresenter(
            params.elementAt<ProfileFullPresenter.Contract>(0, ProfileFullPresenter.Contract::class),
            scope.get(Store::class, null, null) as Store<RState>,
            scope.get<PhotoRepository>(),
            scope.get<AppearanceRepository>()
        )
}
