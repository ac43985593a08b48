/*
 * Logs out via the account repository on an IO thread and, on each success emission, deletes the
 * stored account. The call goes through execute, so a pending token refresh runs first.
 */
package com.britenix.b4work.domain.interactor

import com.britenix.b4work.domain.interactor.baseService.AuthService
import com.britenix.b4work.domain.repository.IAccountRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LogoutService(val repository: IAccountRepository) : AuthService(repository), ILogoutService {
    override fun logout() {
        execute {
            repository
                .logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    removeAccount()
                }, {})
        }
    }
}
