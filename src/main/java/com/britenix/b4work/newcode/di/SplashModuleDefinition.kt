/*
 * Registers SplashPresenter as a Koin factory, handing the resolving scope and injection
 * parameters to SplashPresenterFactory.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.newcode.presentation.splash.SplashPresenter

import org.koin.core.module.Module

internal object SplashModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.factory<SplashPresenter> { SplashPresenterFactory(this, it) }
    }
}
