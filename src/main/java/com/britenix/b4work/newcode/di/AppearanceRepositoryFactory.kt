/*
 * Builds the appearance repository for a Koin definition by resolving an AppearanceApi from the
 * given scope and wrapping it in the network-backed implementation.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.profile.appearance.AppearanceApi
import com.britenix.b4work.data.profile.appearance.AppearanceNetworkRepository
import com.britenix.b4work.data.profile.appearance.AppearanceRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class AppearanceRepositoryFactory : Function2<Scope, DefinitionParameters, AppearanceRepository> {
    override fun invoke(factory: Scope, params: DefinitionParameters): AppearanceRepository {
        // A Koin lookup failure for AppearanceApi propagates out of this call.
        return AppearanceNetworkRepository(factory.get<AppearanceApi>())
    }
}
