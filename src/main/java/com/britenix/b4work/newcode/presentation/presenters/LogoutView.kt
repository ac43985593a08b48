/*
 * Takes the logout action; the view decides when to run it.
 */
package com.britenix.b4work.newcode.presentation.presenters

import com.britenix.b4work.newcode.presentation.base.BaseView

interface LogoutView : BaseView {
    fun onLogoutConfirmed(func: () -> Unit)
}
