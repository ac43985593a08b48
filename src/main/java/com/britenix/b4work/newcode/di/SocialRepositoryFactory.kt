/*
 * Builds the social repository for a Koin definition by resolving a SocialApi from the given scope
 * and wrapping it in SocialNetworkRepository.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.profile.social.SocialApi
import com.britenix.b4work.data.profile.social.SocialNetworkRepository
import com.britenix.b4work.domain.profile.social.SocialRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class SocialRepositoryFactory : Function2<Scope, DefinitionParameters, SocialRepository> {
    override fun invoke(factory: Scope, params: DefinitionParameters): SocialRepository {
        // SocialApi is a factory in DataModuleConfig, so each call gets a fresh API instance.
        return SocialNetworkRepository(factory.get<SocialApi>())
    }
}
