/*
 * Logout contract. create returns a LogoutService built on the account repository.
 */
package com.britenix.b4work.domain.interactor

import com.britenix.b4work.domain.repository.IAccountRepository

interface ILogoutService {
    fun logout()

    companion object {
        fun create(repository: IAccountRepository): ILogoutService = LogoutService(repository)
    }
}
