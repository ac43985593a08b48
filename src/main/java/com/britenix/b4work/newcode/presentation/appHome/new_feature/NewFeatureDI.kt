/*
 * Registers the Koin definitions for the new-feature screen: a Metric factory that takes its first
 * creation parameter, and the view model, which gets a Metric tagged "new_feature".
 */
package com.britenix.b4work.newcode.presentation.appHome.new_feature

import com.britenix.b4work.metric.Metric
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val newFeatureModule = module {

    factory {
        Metric(it[0], get())
    }

    viewModel {
        NewFeatureViewModel(
            metric = get { parametersOf("new_feature") }
        )
    }

}
