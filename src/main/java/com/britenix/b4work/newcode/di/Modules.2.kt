package com.britenix.b4work.newcode.di

import com.zallalor.library.analytics.ITracker
import com.britenix.b4work.data.redux.analytics.FirebaseTracker
import com.britenix.b4work.newcode.presentation.analytics.AnalyticsPresenter
import org.koin.dsl.module

val dataModule = module(override = false, createdAtStart = false, moduleDeclaration = dataModuleBlock)

val repositoryModule = module(override = false, createdAtStart = false, moduleDeclaration = repositoryModuleBlock)

val serviceModule = module(override = false, createdAtStart = false, moduleDeclaration = serviceModuleBlock)

val analyticsModule = module() {
    single { FirebaseTracker() }
    // Resolves the FirebaseTracker single, so injecting ITracker or FirebaseTracker gives the same
    // instance.
    single<ITracker> { get<FirebaseTracker>() }
    single { AnalyticsPresenter(get()) }
}
