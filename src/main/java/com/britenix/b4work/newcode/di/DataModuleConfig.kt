/*
 * Fills a Koin module with the data-layer definitions when invoked with that module. Each entry is
 * either a single, built once on first lookup and then shared, or a factory, rebuilt on every
 * lookup. Each lambda hands its definition parameters, and for some entries the resolving scope,
 * to a builder class that does the actual construction.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.CrashlyticsLog
import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.data.profile.about_me.AboutMeApi
import com.britenix.b4work.data.profile.appearance.AppearanceApi
import com.britenix.b4work.data.profile.course.CourseApi
import com.britenix.b4work.data.profile.document.DocumentApi
import com.britenix.b4work.data.profile.education.EducationApi
import com.britenix.b4work.data.profile.experience.ExperienceApi
import com.britenix.b4work.data.profile.language.LanguageApi
import com.britenix.b4work.data.profile.personal_data.PersonalDataApi
import com.britenix.b4work.data.profile.photo.PhotoApi
import com.britenix.b4work.data.profile.preview.PreviewApi
import com.britenix.b4work.data.profile.profile_pdf.ProfilePDFApi
import com.britenix.b4work.data.profile.social.SocialApi
import com.britenix.b4work.data.rgpd.RgpdApi
import com.britenix.b4work.domain.repository.IRepository
import com.britenix.b4work.domain.repository.ITaxonomyRepository
import com.britenix.b4work.domain.repository.LocalRepository
import kotlin.jvm.functions.Function1
import org.koin.core.module.Module
import org.rekotlin.Store

/**
 * Registers the data layer: the store, repositories and API services.
 */
internal class DataModuleConfig : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Inside apply, this is the Module, so single and factory register on it; inside each
        // definition lambda, this becomes the resolving Scope and it the DefinitionParameters.
        module.apply {
            // The store is a single, so every consumer shares one instance; it is keyed by the
            // star-projected Store type.
            single<Store<*>> { AppStoreFactory(this, it) }
            factory<IRepository> { IRepositoryDefinition(it) }
            factory<LocalRepository> { LocalRepositoryDefinition(it) }
            factory<ITaxonomyRepository> { TaxonomyRepositoryDefinition(it) }
            factory<ApiService> { ApiServiceDefinition(it) }
            // Preview, PersonalData, Document, AboutMe and ProfilePDF APIs are singles; every
            // other API here is a factory, rebuilt on each lookup.
            single<PreviewApi> { PreviewApiDefinition(it) }
            single<PersonalDataApi> { PersonalDataApiDefinition(it) }
            single<DocumentApi> { DocumentApiDefinition(it) }
            factory<ExperienceApi> { ExperienceApiDefinition(it) }
            factory<EducationApi> { EducationApiFactory(this, it) }
            factory<CourseApi> { CourseApiFactory(this, it) }
            factory<LanguageApi> { LanguageApiFactory(this, it) }
            factory<PhotoApi> { PhotoApiFactory(this, it) }
            factory<AppearanceApi> { AppearanceApiDefinition(it) }
            factory<SocialApi> { SocialApiDefinition(it) }
            single<AboutMeApi> { AboutMeApiDefinition(it) }
            factory<RgpdApi> { RgpdApiDefinition(it) }
            single<ProfilePDFApi> { ProfilePDFApiDefinition(it) }
            factory<CrashlyticsLog> { CrashlyticsLogDefinition(it) }
        }
    }
}
