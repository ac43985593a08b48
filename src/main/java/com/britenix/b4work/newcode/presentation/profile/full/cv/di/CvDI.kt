/*
 * Declares the Koin bindings for the CV section. The API, repository and service are singletons,
 * and the repository gets the API injected. Presenters and view models are built anew for each
 * request from parameters supplied by the caller.
 */
package com.britenix.b4work.newcode.presentation.profile.full.cv.di

import com.britenix.b4work.data.profile.cv.CvApi
import com.britenix.b4work.data.profile.cv.CvNetworkRepository
import com.britenix.b4work.domain.profile.cv.CvInteractor
import com.britenix.b4work.domain.profile.cv.CvRepository
import com.britenix.b4work.domain.profile.cv.CvService
import com.britenix.b4work.newcode.presentation.profile.full.cv.CvPresenter
import com.britenix.b4work.newcode.presentation.profile.full.cv.CvViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val cvModule = module {
    single<CvApi> { CvApi.create() }
    single<CvRepository> { CvNetworkRepository(api = get()) }
    single<CvService> { CvInteractor(get(), get()) }

    // The contract must be passed as the first definition parameter, and each request yields a new
    // presenter.
    factory { (contract: CvPresenter.Contract) ->
        CvPresenter(
            contract,
            get(),
        )
    }

    // Parameters: the section contract, then the argument forwarded to the presenter
    viewModel { params ->
        CvViewModel(
            params.get(0),
            get(),
            get { parametersOf(params.get<Any>(1)) },
        )
    }
}
