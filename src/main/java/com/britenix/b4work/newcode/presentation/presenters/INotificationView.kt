/*
 * Takes the token-registration action; the view decides when to invoke it.
 */
package com.britenix.b4work.newcode.presentation.presenters

interface INotificationView : com.britenix.b4work.newcode.presentation.base.BaseView {
    fun registerFirebaseToken(func: () -> Unit)
}
