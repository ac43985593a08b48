/*
 * Registers the two NPS presenters as Koin factories, so each lookup builds a new presenter. The
 * contract and, for NpsPresenter, the lifecycle scope come from the caller's injection parameters
 * matched by type, while the other collaborators come from the container.
 */
package com.britenix.b4work.newcode.di

import androidx.lifecycle.LifecycleCoroutineScope
import com.britenix.b4work.newcode.presentation.nps.NpsListPresenter
import com.britenix.b4work.newcode.presentation.nps.NpsPresenter

internal object NpsModule : (org.koin.core.module.Module) -> Unit {
    override fun invoke(it: org.koin.core.module.Module) {
        it.apply {
            // Inside this lambda `it` is the injection parameters, not the outer module, so the
            // caller must pass them.
            factory {
                NpsPresenter(
                    contract = it.get<NpsPresenter.Contract>(),
                    store = get(),
                    userApi = get(),
                    coroutineScope = it.get<LifecycleCoroutineScope>(),
                    crashlyticsLog = get(),
                    analyticsUtil = get(),
                )
            }
            factory {
                NpsListPresenter(
                    contract = it.get<NpsListPresenter.Contract>(),
                    store = get(),
                    userApi = get(),
                    crashlyticsLog = get()
                )
            }
        }
    }
}
