/*
 * Koin factory that builds a fresh presenter per request, with the first parameter as its view and
 * the store injected.
 */
package com.britenix.b4work.newcode.dev.settings.di

import com.britenix.b4work.newcode.dev.settings.presentation.DevSettingsPresenter
import org.koin.dsl.module

val devSettingsModule = module {
    factory {
        DevSettingsPresenter(it[0], get())
    }
}
