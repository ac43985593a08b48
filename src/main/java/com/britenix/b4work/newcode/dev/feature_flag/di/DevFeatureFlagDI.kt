/*
 * Koin module that binds one shared FeatureFlagRepository backed by Remote Config. The two view
 * models both receive that same instance through get().
 */
package com.britenix.b4work.newcode.dev.feature_flag.di

import com.britenix.b4work.newcode.dev.feature_flag.data.FeatureFlagRemoteConfig
import com.britenix.b4work.newcode.dev.feature_flag.domain.FeatureFlagRepository
import com.britenix.b4work.newcode.dev.feature_flag.presentation.DevFeatureFlagViewModel
import com.britenix.b4work.newcode.dev.feature_flag.presentation.FeatureFlagViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val devFeatureFlagModule = module {

    // single means one repository serves every view model.
    single<FeatureFlagRepository> {
        FeatureFlagRemoteConfig()
    }

    // viewModel ties each instance to its owner's lifecycle instead of sharing it app-wide.
    viewModel {
        DevFeatureFlagViewModel(
            repository = get()
        )
    }

    viewModel {
        FeatureFlagViewModel(
            repository = get()
        )
    }
}
