/*
 * Loads the availability when created, keeps an edited copy, and saves that copy on request. The
 * availability type becomes display text through the taxonomy presenter, both on load and on each
 * change. Visibility and readiness are taken only at save time. A failed load or save shows the
 * generic error, as does a save that returns false; a save that returns true goes back.
 */
package com.britenix.b4work.newcode.presentation.profile.availability

import com.britenix.b4work.domain.profile.availability.Availability
import com.britenix.b4work.domain.profile.availability.AvailabilityRepository
import com.britenix.b4work.newcode.presentation.ViewFactory
import com.britenix.b4work.newcode.presentation.common.AsyncViewModel
import com.britenix.b4work.newcode.presentation.presenters.ITaxonomyPresenter

class AvailabilityViewModel(
    override var ui: Contract?,
    private val repository: AvailabilityRepository
) : AsyncViewModel<AvailabilityViewModel.Contract>(ui) {

    private val taxonomyPresenter: ITaxonomyPresenter by lazy { ViewFactory.buildTaxonomyPresenter() }

    /**
     * Stays at the default until the load succeeds, so a save before then sends this default
     * merged with the two flags.
     */
    private var availability = Availability()

    init {
        loader(
            func = { repository.get() },
            onFailure = { ui?.showGenericError() },
            onSuccess = {
                availability = it
                ui?.renderAvailability(it)
                ui?.updateAvailabilityHourly(
                    taxonomyPresenter.getById(it.availabilityType ?: 0)
                )
            }
        )
    }

    fun onAvailabilityChanged(availabilityType: Int) {
        // Only the type changes here; the flags are set in onSaveClicked.
        availability = availability.copy(availabilityType = availabilityType)
        ui?.updateAvailabilityHourly(taxonomyPresenter.getById(availabilityType))
    }

    fun onSaveClicked(visibility: Boolean, readyToWork: Boolean) {
        availability = availability.copy(visibility = visibility, readyToWork = readyToWork)
        loader(
            func = { repository.save(availability) },
            onFailure = { ui?.showGenericError() },
            onSuccess = { saved ->
                if (saved) ui?.goBack() else ui?.showGenericError()
            }
        )
    }

    interface Contract : AsyncViewModel.Contract {
        fun renderAvailability(availability: Availability)
        fun updateAvailabilityHourly(text: String)
    }
}
