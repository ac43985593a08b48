/*
 * On start, gives the view a logout callback. The service logs out only when the view runs it.
 */
package com.britenix.b4work.newcode.presentation.presenters

import com.britenix.b4work.domain.interactor.ILogoutService
import com.britenix.b4work.newcode.presentation.base.BasePresenter

class LogoutPresenter(
    private val view: LogoutView,
    private val service: ILogoutService
) : BasePresenter(view) {

    override fun start() {
        view.onLogoutConfirmed { service.logout() }
    }
}
