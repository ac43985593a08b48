/*
 * When started, it waits for the view's confirmation, then asks the service to delete the account
 * and reports success or failure back to the view.
 */
package com.britenix.b4work.newcode.presentation.presenters

import com.britenix.b4work.domain.interactor.IDeleteAccountService
import com.britenix.b4work.newcode.presentation.base.BasePresenter

class DeleteAccountPresenter(
    private val view: DeleteAccountView,
    private val service: IDeleteAccountService
) : BasePresenter(view) {

    override fun start() {
        view.onDeleteAccountConfirmed {
            service.deleteAccount({ view.onAccountDeleted() }, { view.onDeleteAccountError() })
        }
    }
}
