package com.britenix.b4work.domain

import io.reactivex.Observable

interface ErrorsService {

    /**
     * subscribe to error from server
     */
    fun onServerError(onError: (Throwable) -> Unit)

    /**
     * subscribe to error bad request from server
     */
    fun onBadRequestError(onError: (Throwable) -> Unit)

    /**
     * subscribe to error unauthorized from server
     */
    fun onUnauthorizedError(onError: (Throwable) -> Unit)

    /**
     * subscribe to error no internet connection from client-side
     */
    fun onNoInternetConnectionError(onError: (Throwable) -> Unit)

    /**
     * subscribe to error socket timeout from client-side
     */
    fun onSocketTimeoutError(onError: (Throwable) -> Unit)

    companion object {
        // Every handler subscribes separately to this stream, so one error reaches each handler
        // whose filter matches it.
        fun create(errorsStream: Observable<Throwable>): ErrorsService =
            ErrorsServiceImpl(errorsStream)
    }
}
