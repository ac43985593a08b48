/*
 * Builds the about-me repository for a Koin definition: it resolves the AboutMeApi from the
 * calling scope and wraps it in the network-backed implementation.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.profile.about_me.AboutMeApi
import com.britenix.b4work.data.profile.about_me.AboutMeNetworkRepository
import com.britenix.b4work.domain.profile.about_me.AboutMeRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class AboutMeRepositoryFactory : Function2<Scope, DefinitionParameters, AboutMeRepository> {
    override fun invoke(single: Scope, params: DefinitionParameters): AboutMeRepository {
        // AboutMeApi is a single in DataModuleConfig, so every repository built here wraps the
        // same API instance; the lookup throws if no definition is reachable.
        return AboutMeNetworkRepository(single.get<AboutMeApi>())
    }
}
