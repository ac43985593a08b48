/*
 * Supplies the share repository by resolving the ProfilePDFApi from the given scope and wrapping
 * it in ProfilePDFNetworkRepository, so sharing goes through the profile PDF API.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.profile.profile_pdf.ProfilePDFApi
import com.britenix.b4work.data.profile.profile_pdf.ProfilePDFNetworkRepository
import com.britenix.b4work.domain.profile.share.ShareRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ShareRepositoryFactory : Function2<Scope, DefinitionParameters, ShareRepository> {
    override fun invoke(single: Scope, params: DefinitionParameters): ShareRepository {
        // ProfilePDFApi is a single in DataModuleConfig, so repeated calls share one API instance.
        return ProfilePDFNetworkRepository(single.get<ProfilePDFApi>())
    }
}
