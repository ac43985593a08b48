/*
 * Base for authenticated services: execute either runs a request directly or first obtains a fresh
 * token before running it. Getting the token chains getAccount, then refreshToken or getToken,
 * then saveAccount. The token streams end when disposeBag emits in onDestroy, while the save and
 * remove calls are not tied to it.
 */
package com.britenix.b4work.domain.interactor.baseService

import com.britenix.b4work.domain.dto.AccountDto
import com.britenix.b4work.domain.dto.AccountEntity
import com.britenix.b4work.domain.dto.Status
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

abstract class AuthService(private val repository: IAuthRepository) : IBaseService {
    override val disposeBag: PublishSubject<Any> = PublishSubject.create<Any>()

    override fun onDestroy() {
        super<IBaseService>.onDestroy()
    }

    protected fun execute(request: () -> Unit) {
        // If the token fetch fails at any step, the stored account is removed and the request
        // never runs.
        if (AccountEntity.needToRefresh) {
            handlerFetchToken({ request() }, { removeAccount() });
        } else {
            request()
        }
    }

    protected fun handlerFetchToken(success: () -> Unit, error: () -> Unit = {}) {
        repository.getAccount(AccountEntity.toDto())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(disposeBag)
            .subscribe({ dto ->
                val request = when (dto.status) {
                    // An account with LOGGED status refreshes its existing token; any other status
                    // requests a new one.
                    Status.LOGGED -> repository.refreshToken()
                    else -> repository.getToken()
                }

                fetchToken(
                    request,
                    { success() },
                    { error() })
            }, { error() })
    }

    protected fun fetchToken(observable: Observable<AccountDto>, success: () -> Unit, error: () -> Unit = {}) {
        // saveAccount is started for each emitted account before success is called; the save runs
        // asynchronously, so it may not have finished when success runs.
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { dto ->
                saveAccount(dto)
            }
            .takeUntil(disposeBag)
            .subscribe({ success() }, { error() })
    }

    protected fun saveAccount(dto: AccountDto) {
        repository.saveAccount(dto)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    protected fun removeAccount() {
        repository.removeAccount()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }
}
