/*
 * Account-deletion view: it is given the delete action to run, then gets told of success or error.
 */
package com.britenix.b4work.newcode.presentation.presenters

import com.britenix.b4work.newcode.presentation.base.BaseView

interface DeleteAccountView : BaseView {
    fun onDeleteAccountConfirmed(func: () -> Unit)
    fun onAccountDeleted()
    fun onDeleteAccountError()
}
