/*
 * Contract for deleting the account with separate success and error callbacks. create returns a
 * DeleteAccountService bound to the given repository.
 */
package com.britenix.b4work.domain.interactor

import com.britenix.b4work.domain.repository.IAccountRepository

interface IDeleteAccountService {
    fun deleteAccount(success: () -> Unit, error: () -> Unit)

    companion object {
        fun create(repository: IAccountRepository): IDeleteAccountService = DeleteAccountService(repository)
    }
}
