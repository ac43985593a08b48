/*
 * Shows a dialog that asks the user whether to leave or keep chatting, records which button was
 * pressed under one of two analytics event names, and passes the choice on to whoever registered
 * through the view interface. Button clicks become emissions on two PublishSubjects, and
 * onBackClicked and onStayOnChatClicked subscribe the callers' functions to those subjects. Every
 * subscription ends when disposeBag emits. Because a PublishSubject does not replay, a callback
 * registered after a click misses that click.
 */
package com.britenix.b4work.newcode.presentation.jobs.killerquestions

import android.os.Bundle
import android.view.View
import com.zallalor.library.analytics.Event
import com.britenix.b4work.R
import com.britenix.b4work.databinding.FmtKqBackBinding
import com.britenix.b4work.domain.redux.reducers.Branding
import com.britenix.b4work.newcode.presentation.analytics.AnalyticsPresenter
import com.britenix.b4work.newcode.presentation.base.BaseDialogFragment
import com.britenix.b4work.newcode.presentation.extensions.changeDrawableStrokeColor
import com.britenix.b4work.newcode.presentation.extensions.getBrandingButtonBackground
import com.britenix.b4work.newcode.presentation.extensions.getColor
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject

class KillerQuestionBackFragment : BaseDialogFragment<FmtKqBackBinding>(),
    IKillerQuestionBackView {

    /**
     * Picks the event names: true sends the gdpr variants and false the kq variants.
     */
    var fromRgpd = false

    override fun getLayoutId(): Int {
        return R.layout.fmt_kq_back
    }

    private val stayPublishSubject: PublishSubject<Unit> = PublishSubject.create()

    private val presenter by inject<AnalyticsPresenter>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RxView.clicks(binding.kqBackBackBtn)
            .takeUntil(disposeBag)
            .subscribe {
                if (fromRgpd) presenter.track(Event("offer_gdpr_exit")) else presenter.track(Event("offer_kq_exit"))
                backPublishSubject.onNext(Unit)
            }

        RxView.clicks(binding.kqBackStayBtn)
            .takeUntil(disposeBag)
            .subscribe {
                if (fromRgpd) presenter.track(Event("offer_gdpr_stay_in_chat")) else presenter.track(
                    Event("offer_kq_stay_in_chat")
                )
                stayPublishSubject.onNext(Unit)
            }

        binding.kqBackStayBtn.background = getBrandingButtonBackground()

        binding.kqBackBackBtn.background = this.changeDrawableStrokeColor()
        binding.kqBackBackBtn.setTextColor(Branding.getColor())
    }

    override fun onResume() {
        super.onResume()
        // The analytics presenter is subscribed only while the dialog is resumed, and onPause
        // undoes this before calling super.
        presenter.subscribe()
    }

    override fun onPause() {
        presenter.unSubscribe()
        super.onPause()
    }

    override fun onBackClicked(func: () -> Unit) {
        // Each call adds another subscriber, so registering twice runs both functions on every
        // click.
        backPublishSubject
            .takeUntil(disposeBag)
            .subscribe { func.invoke() }

    }

    override fun onStayOnChatClicked(func: () -> Unit) {
        stayPublishSubject
            .takeUntil(disposeBag)
            .subscribe { func.invoke() }
    }

    /**
     * Declared below its uses but initialised at construction, before onViewCreated can emit to
     * it.
     */
    private val backPublishSubject: PublishSubject<Unit> = PublishSubject.create()
}
