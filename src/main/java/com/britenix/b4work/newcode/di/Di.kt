/*
 * Starts and stops Koin dependency injection for the Android application. startInjector starts the
 * global Koin context with error-level logging, the Application as Android context and a fixed
 * module list, then returns the KoinApplication. closeKoin tears that context down. Call
 * startInjector once before any injection, because startKoin throws if a global context is already
 * running.
 */
package com.britenix.b4work.newcode.di

import android.app.Application
import com.britenix.b4work.newcode.dev.feature_flag.di.devFeatureFlagModule
import com.britenix.b4work.newcode.dev.settings.di.devSettingsModule
import com.britenix.b4work.newcode.presentation.appHome.new_feature.newFeatureModule
import com.britenix.b4work.newcode.presentation.appHome.showcase.tooltipModule
import com.britenix.b4work.newcode.presentation.profile.availability.availabilityModule
import com.britenix.b4work.newcode.presentation.profile.full.cv.di.cvModule
import com.britenix.b4work.newcode.presentation.profile.full.experience.job_filter.jobFilterModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.logger.Level
import org.koin.core.module.Module

fun Application.startInjector(): KoinApplication {
    return startKoin {
        // Only messages at ERROR level are logged.
        androidLogger(Level.ERROR)
        // The qualified this is needed because, inside the startKoin lambda, this refers to the
        // KoinApplication.
        androidContext(this@startInjector)
        modules(
            splashModule,
            authModule,
            homeModule,
            companyModule,
            offerModule,
            profileModule,
            alertsModule,
            inscriptionModule,
            npsModule,
            dataModule,
            analyticsModule,
            repositoryModule,
            serviceModule,
            devSettingsModule,
            devFeatureFlagModule,
            availabilityModule,
            cvModule,
            jobFilterModule,
            newFeatureModule,
            tooltipModule)
    }
}

fun Application.closeKoin() {
    stopKoin()
}

/**
 * Turns the vararg array into a list and hands it to the list-based modules overload.
 */
private fun KoinApplication.modules(vararg params: Module): KoinApplication {
    return modules(params.toList())
}
