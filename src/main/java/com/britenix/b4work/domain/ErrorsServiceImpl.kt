/*
 * Splits one shared stream of throwables into callbacks by kind of error. Each on* call adds its
 * own filtered subscription to errorStream, so several listeners can be registered and each gets
 * only the errors that match. HTTP 500, HTTP 401 and unknown-host errors reach the callback as
 * domain exceptions. HTTP 400 errors pass through as the original HttpException.
 */
package com.britenix.b4work.domain

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

internal class ErrorsServiceImpl(errorsStream: Observable<Throwable>) : ErrorsService {

    /**
     * The source is subscribed on the io scheduler and observed on the main thread, so every
     * callback below runs on the Android main thread.
     */
    val errorStream: Observable<Throwable> = errorsStream
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())

    override fun onServerError(onError: (Throwable) -> Unit) {
        errorStream
            .filter { (it is HttpException) && it.code() == HttpURLConnection.HTTP_INTERNAL_ERROR }
            .map { ServerErrorException() }
            .subscribe { onError.invoke(it) }
    }

    override fun onBadRequestError(onError: (Throwable) -> Unit) {
        errorStream
            .filter { (it is HttpException) && it.code() == HttpURLConnection.HTTP_BAD_REQUEST }
            .subscribe { onError.invoke(it) }
    }

    override fun onUnauthorizedError(onError: (Throwable) -> Unit) {
        errorStream
            .filter { (it is HttpException) && it.code() == HttpURLConnection.HTTP_UNAUTHORIZED }
            .map { UnauthorizedException() }
            .subscribe { onError.invoke(it) }
    }

    override fun onNoInternetConnectionError(onError: (Throwable) -> Unit) {
        errorStream
            .filter { it is UnknownHostException }
            .map { NoInternetConnectionException() }
            .subscribe { onError.invoke(it) }
    }

    override fun onSocketTimeoutError(onError: (Throwable) -> Unit) {
        errorStream
            .filter { it is SocketTimeoutException }
            .map { NoInternetConnectionException() }
            .subscribe { onError.invoke(it) }
    }
}
