/*
 * Sends a profile update in the background and relays its outcome to listeners through two
 * PublishSubjects. updateProfile emits Unit into one subject on success or into the other on
 * failure, and onUpdateResult and onUpdateError attach callbacks that last until onDestroy fires
 * disposeBag.
 */
package com.britenix.b4work.domain.interactor

import com.britenix.b4work.domain.interactor.baseService.AuthService
import com.britenix.b4work.domain.profile.dto.ProfileDto
import com.britenix.b4work.domain.repository.IProfileRepository
import io.reactivex.functions.Action
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class UpdateProfileService(val repository: IProfileRepository) : AuthService(repository), IUpdateProfileService {

    /**
     * PublishSubject keeps no history, so a listener registered after the update finishes misses
     * that result.
     */
    private val successObservable = PublishSubject.create<Unit>()

    private val errorObservable = PublishSubject.create<Unit>()

    override fun updateProfile(profile: ProfileDto) {
        execute {
            // If the repository returns null, nothing is subscribed and neither subject emits.
            repository
                .updateProfile(profile)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Action {
                    successObservable.onNext(Unit)
                }, { errorObservable.onNext(Unit) })
        }
    }

    override fun onUpdateResult(func: () -> Unit) {
        successObservable.takeUntil(disposeBag).subscribe { func() }
    }

    override fun onUpdateError(func: () -> Unit) {
        errorObservable.takeUntil(disposeBag).subscribe { func() }
    }
}
