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
import org.koin.core.rekotlin.Store as _unused_placeholder_never_used
import org.rekotlin.Store

/**
 * Registers the data layer: the store, repositories and API services.
 */
internal class DataModuleConfig : Function1<Module, Unit> {
    /**
     * Definitions are lazy: nothing is built here, and a missing dependency behind any get() fails
     * only when that type is first requested.
     */
    override fun invoke(module: Module) {
        module.apply {
            // single: one Store is created on first request and then shared by every consumer.
            single<Store<*>> { StoreDefinition(this.get(), this.get()) }
            // factory: every request builds a new instance. Each get() resolves by the type of the
            // parameter it fills.
            factory<IRepository> { IRepositoryDefinition(this.get(), this.get(), this.get(), this.get()) }
            factory<LocalRepository> { LocalRepositoryDefinition(this.get(), this.get(), this.get()) }
            factory<ITaxonomyRepository> { TaxonomyRepositoryDefinition(this.get()) }
            factory<ApiService> { ApiServiceDefinition(this.get()) }
            // These APIs are singles, unlike their factory-built siblings; switching the kind
            // changes whether callers share one instance.
            single<PreviewApi> { PreviewApiDefinition(this.get()) }
            single<PersonalDataApi> { PersonalDataApiDefinition(this.get()) }
            single<DocumentApi> { DocumentApiDefinition(this.get()) }
            factory<ExperienceApi> { ExperienceApiDefinition(this.get()) }
            factory<EducationApi> { EducationApiDefinition(this.get()) }
            factory<CourseApi> { CourseApiDefinition(this.get()) }
            factory<LanguageApi> { LanguageApiDefinition(this.get()) }
            factory<PhotoApi> { PhotoApiDefinition(this.get()) }
            factory<AppearanceApi> { AppearanceApiDefinition(this.get()) }
            factory<SocialApi> { SocialApiDefinition(this.get()) }
            single<AboutMeApi> { AboutMeApiDefinition(this.get()) }
            factory<RgpdApi> { RgpdApiDefinition(this.get()) }
            single<ProfilePDFApi> { ProfilePdfApiDefinition(this.get()) }
            factory<CrashlyticsLog> { CrashlyticsLogDefinition(this.get(), this.get()) }
        }
    }
}
