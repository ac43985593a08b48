/*
 * Koin module that provides one shared JobFilterApi, a JobFilterRepository backed by it, and a
 * JobFilterViewModel built from a caller-supplied value plus that repository.
 */
package com.britenix.b4work.newcode.presentation.profile.full.experience.job_filter

import com.britenix.b4work.data.profile.experience.job_filter.JobFilterApi
import com.britenix.b4work.data.profile.experience.job_filter.JobFilterNetworkRepository
import com.britenix.b4work.domain.profile.experience.job_filter.JobFilterRepository
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val jobFilterModule = module {

	single<JobFilterApi> {
		JobFilterApi.create()
	}

	single<JobFilterRepository> {
		val api = get<JobFilterApi>()
		JobFilterNetworkRepository(api)
	}

	// it.get(0) reads the first parameter passed when the view model is requested, so callers must
	// supply it.
	viewModel {
		JobFilterViewModel(
			it.get(0),
			get<JobFilterRepository>()
		)
	}
}
