/*
 * Declares the Koin modules the app loads: data and service declarations come from config objects,
 * repositories from the definition objects and factory classes, plus analytics tracking.
 * Repositories registered with single are built once on first request and shared, while those
 * registered with factory are rebuilt on every injection.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.profile.appearance.AppearanceRepository
import com.britenix.b4work.data.profile.photo.PhotoRepository
import com.britenix.b4work.data.redux.analytics.FirebaseTracker
import com.britenix.b4work.domain.common.file.FileRepository
import com.britenix.b4work.domain.profile.about_me.AboutMeRepository
import com.britenix.b4work.domain.profile.course.CourseRepository
import com.britenix.b4work.domain.profile.document.DocumentRepository
import com.britenix.b4work.domain.profile.education.EducationRepository
import com.britenix.b4work.domain.profile.experience.ExperienceRepository
import com.britenix.b4work.domain.profile.language.LanguageRepository
import com.britenix.b4work.domain.profile.personal_data.PersonalDataRepository
import com.britenix.b4work.domain.profile.preview.PreviewRepository
import com.britenix.b4work.domain.profile.share.ShareRepository
import com.britenix.b4work.domain.profile.social.SocialRepository
import com.britenix.b4work.newcode.presentation.analytics.AnalyticsPresenter
import com.zallalor.library.analytics.ITracker

import org.koin.dsl.module

/**
 * override = false rejects a second definition of an already declared type instead of replacing
 * it, and createdAtStart = false keeps singles lazy.
 */
val dataModule = module(override = false, createdAtStart = false, moduleDeclaration = { DataModuleConfig()(this) })

val repositoryModule = module {

    // No type is given, so it is registered under whatever FilesRepositoryFactory returns.
    factory { FilesRepositoryFactory()(this, it) }

    single<FileRepository> { FileRepositoryDefinition(this, it) }

    single<PreviewRepository> { PreviewRepositoryDefinition(this, it) }

    single<PersonalDataRepository> { PersonalDataRepositoryDefinition(this, it) }

    single<DocumentRepository> { DocumentRepositoryDefinition(this, it) }

    single<ExperienceRepository> { ExperienceRepositoryDefinition(this, it) }

    single<EducationRepository> { EducationRepositoryDefinition(this, it) }

    single<CourseRepository> { CourseRepositoryDefinition(this, it) }

    single<LanguageRepository> { LanguageRepositoryDefinition(this, it) }

    // As a factory, each injection gets a new PhotoRepository, as do the two bindings below.
    factory<PhotoRepository> { PhotoRepositoryFactory()(this, it) }

    factory<AppearanceRepository> { AppearanceRepositoryFactory()(this, it) }

    factory<SocialRepository> { SocialRepositoryFactory()(this, it) }

    // Though built through factory classes, these two are singles, so each factory runs only once.
    single<AboutMeRepository> { AboutMeRepositoryFactory()(this, it) }
    single<ShareRepository> { ShareRepositoryFactory()(this, it) }
}

val serviceModule = module(override = false, createdAtStart = false, moduleDeclaration = { ServiceModuleConfig(this) })

val analyticsModule = module() {
    single { FirebaseTracker() }
    // ITracker resolves to the same FirebaseTracker instance rather than a second one.
    single<ITracker> { get<FirebaseTracker>() }
    single { AnalyticsPresenter(get()) }
}
