/*
 * Registers eight offer-related presenters as Koin factories on the module passed in by the
 * caller. Each presenter takes its UI contract from the injection parameters by position and its
 * store from the container. Only OfferPresenter also takes a caller-supplied coroutine scope, and
 * only OfferDetailPresenter needs further collaborators.
 */
package com.britenix.b4work.newcode.di

import androidx.lifecycle.LifecycleCoroutineScope
import com.britenix.b4work.newcode.presentation.dialogs.discard.DiscardItaPresenter
import com.britenix.b4work.newcode.presentation.filterview.SearchPresenter
import com.britenix.b4work.newcode.presentation.jobs.JobEmptyPresenter
import com.britenix.b4work.newcode.presentation.jobs.OfferPresenter
import com.britenix.b4work.newcode.presentation.jobs.killerquestions.KillerQuestionPresenter
import com.britenix.b4work.newcode.presentation.jobs.offerDetail.OfferDetailPresenter
import com.britenix.b4work.newcode.presentation.offerspreview.OffersPreviewPresenter
import com.britenix.b4work.newcode.presentation.offerspreview.rgpd.AcceptRGPDPresenter

internal object OfferModule : (org.koin.core.module.Module) -> Unit {
    override fun invoke(it: org.koin.core.module.Module) {
        it.apply {
            // Parameters must be passed in order, with the contract at index 0 and the
            // LifecycleCoroutineScope at index 1; swapping them makes the typed read at each index
            // fail.
            factory {
                OfferPresenter(
                    ui = it.get<OfferPresenter.Contract>(0),
                    store = get(),
                    scope = it.get<LifecycleCoroutineScope>(1),
                )
            }
            // From here on only index 0 is read, so each of these presenters needs just its
            // contract passed as the first parameter.
            factory {
                SearchPresenter(
                    ui = it.get<SearchPresenter.Contract>(0),
                    store = get()
                )
            }
            factory {
                JobEmptyPresenter(
                    ui = it.get<JobEmptyPresenter.Contract>(0),
                    store = get()
                )
            }
            factory {
                KillerQuestionPresenter(
                    ui = it.get<KillerQuestionPresenter.Contract>(0),
                    store = get()
                )
            }
            factory {
                // taxonomyRepo and crashlyticsLog are resolved from the container, so both need
                // definitions there or building this presenter fails.
                OfferDetailPresenter(
                    ui = it.get<OfferDetailPresenter.Contract>(0),
                    store = get(),
                    taxonomyRepo = get(),
                    crashlyticsLog = get()
                )
            }
            factory {
                DiscardItaPresenter(
                    ui = it.get<DiscardItaPresenter.Contract>(0),
                    store = get()
                )
            }
            factory {
                OffersPreviewPresenter(
                    ui = it.get<OffersPreviewPresenter.Contract>(0),
                    store = get()
                )
            }
            factory {
                AcceptRGPDPresenter(
                    ui = it.get<AcceptRGPDPresenter.Contract>(0),
                    store = get()
                )
            }
        }
    }
}
