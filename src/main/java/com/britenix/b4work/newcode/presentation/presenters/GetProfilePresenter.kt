/*
 * Loads the profile from the repository once the view runs the callback it is given. The result or
 * error reaches the view on the main thread.
 */
package com.britenix.b4work.newcode.presentation.presenters

import com.britenix.b4work.domain.repository.IProfileRepository
import com.britenix.b4work.newcode.presentation.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetProfilePresenter(
    private val view: GetProfileView,
    private val repository: IProfileRepository
) : BasePresenter(view) {

    override fun start() {
        view.getProfile {
            // The query runs on the io scheduler. takeUntil(disposeBag) ends the stream once
            // disposeBag signals, so no callback follows that.
            repository.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(disposeBag)
                .subscribe({ view.onProfileResult(it) }, { view.onProfileError() })
        }
    }
}
