/*
 * On start, links the view's update action to the service and sends the service's result and error
 * callbacks back to the view. The service is also handed to BasePresenter.
 */
package com.britenix.b4work.newcode.presentation.presenters

import com.britenix.b4work.domain.interactor.UpdateProfileService
import com.britenix.b4work.newcode.presentation.base.BasePresenter

class UpdateProfilePresenter(
    private val view: UpdateProfileView,
    private val service: UpdateProfileService
) : BasePresenter(view, service) {

    override fun start() {
        view.updateProfile { service.updateProfile(it) }
        service.onUpdateResult { view.onUpdateResult() }
        service.onUpdateError { view.onUpdateError() }
    }
}
