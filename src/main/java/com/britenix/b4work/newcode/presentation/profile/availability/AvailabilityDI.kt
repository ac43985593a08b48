/*
 * Registers the Koin bindings for the availability screen: one shared API, a network repository
 * over it as the AvailabilityRepository, and a view model built from a caller-supplied Contract
 * plus that repository.
 */
package com.britenix.b4work.newcode.presentation.profile.availability

import com.britenix.b4work.data.profile.availability.AvailabilityApi
import com.britenix.b4work.data.profile.availability.AvailabilityNetworkRepository
import com.britenix.b4work.domain.profile.availability.AvailabilityRepository
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val availabilityModule = module {

    single { AvailabilityApi.create() }
    single<AvailabilityRepository> { AvailabilityNetworkRepository(get()) }

    viewModel { (contract: AvailabilityViewModel.Contract) ->
        AvailabilityViewModel(contract, get())
    }
}
