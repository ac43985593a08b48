/*
 * Deletes the account through the repository on the io scheduler and reports back on the main
 * thread.
 */
package com.britenix.b4work.domain.interactor

import com.britenix.b4work.domain.interactor.baseService.AuthService
import com.britenix.b4work.domain.repository.IAccountRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeleteAccountService(val repository: IAccountRepository) : AuthService(repository), IDeleteAccountService {
    override fun deleteAccount(success: () -> Unit, error: () -> Unit) {
        execute {
            repository
                .deleteAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // removeAccount runs only after a successful delete and before success().
                    // Failures call error() without passing on the Throwable.
                    removeAccount()
                    success()
                }, { error() })
        }
    }
}
