package com.britenix.b4work.newcode.presentation.presenters

interface INotificationView {
    fun registerFirebaseToken(func: () -> Unit)
}
