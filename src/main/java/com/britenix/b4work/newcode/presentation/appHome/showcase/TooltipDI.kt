/*
 * Koin module that builds TooltipViewModel, resolving its one dependency with the parameter
 * "tooltip".
 */
package com.britenix.b4work.newcode.presentation.appHome.showcase

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val tooltipModule = module {
    viewModel {params-> TooltipViewModel(get {
        parametersOf("tooltip")
    }) }
}
