/*
 * Builds presenters and attaches them to screens, getting each service and repository from static
 * factory methods. The build functions return a presenter to the caller. The observer functions
 * instead register presenters on the lifecycle of the activity or fragment passed in, so the
 * presenters follow that screen's lifecycle events. Each call constructs new presenter objects.
 * Several functions cast the screen to a view interface, so the screen must implement it before
 * calling.
 */
package com.britenix.b4work.newcode.presentation

import com.britenix.b4work.data.network.INetworkGateWay
import com.britenix.b4work.data.repositories.IAccountGateway
import com.britenix.b4work.data.repositories.IProfileGateWay
import com.britenix.b4work.data.repositories.TaxonomyFactory
import com.britenix.b4work.domain.interactor.IDeleteAccountService
import com.britenix.b4work.domain.interactor.IJobQuestionsService
import com.britenix.b4work.domain.interactor.ILogoutService
import com.britenix.b4work.domain.interactor.INotificationService
import com.britenix.b4work.domain.interactor.ITaxonomyService
import com.britenix.b4work.domain.interactor.UpdateProfileService
import com.britenix.b4work.newcode.presentation.jobs.killerquestions.KillerQuestionActivity
import com.britenix.b4work.newcode.presentation.jobs.killerquestions.KillerQuestionBackFragment
import com.britenix.b4work.newcode.presentation.presenters.DeleteAccountPresenter
import com.britenix.b4work.newcode.presentation.presenters.DeleteAccountView
import com.britenix.b4work.newcode.presentation.presenters.GetJobQuestionsPresenter
import com.britenix.b4work.newcode.presentation.presenters.GetJobQuestionsView
import com.britenix.b4work.newcode.presentation.presenters.GetProfilePresenter
import com.britenix.b4work.newcode.presentation.presenters.INotificationView
import com.britenix.b4work.newcode.presentation.presenters.ITaxonomyPresenter
import com.britenix.b4work.newcode.presentation.presenters.LogoutPresenter
import com.britenix.b4work.newcode.presentation.presenters.LogoutView
import com.britenix.b4work.newcode.presentation.presenters.NotificationPresenter
import com.britenix.b4work.newcode.presentation.presenters.TaxonomyPresenter
import com.britenix.b4work.newcode.presentation.presenters.UpdateProfilePresenter
import com.britenix.b4work.newcode.presentation.profile.edit.EditProfileFragment
import com.britenix.b4work.newcode.presentation.profile.settings.SettingFragment

object ViewFactory {
    /**
     * Takes no view; the presenter only receives a service built over the taxonomy factory's
     * result.
     */
    fun buildTaxonomyPresenter(): ITaxonomyPresenter = TaxonomyPresenter(
        ITaxonomyService.create(TaxonomyFactory.create())
    )

    fun buildNotificationPresenter(view: INotificationView): NotificationPresenter =
        NotificationPresenter(
            view,
            getNotificationService()
        )

    /**
     * buildNotificationPresenter goes through here, so both share one way of wrapping the
     * notification repository in a service.
     */
    fun getNotificationService(): INotificationService = INotificationService.createService(
        INetworkGateWay.Factory.createNotificationRepository()
    )

    fun buildBackKQFragment(): KillerQuestionBackFragment = KillerQuestionBackFragment()

    /**
     * The activity must implement GetJobQuestionsView, or the cast throws ClassCastException
     * before anything is registered.
     */
    fun kqActivityObserver(activity: KillerQuestionActivity) =
        activity.lifecycle.addObserver(
            GetJobQuestionsPresenter(
                activity as GetJobQuestionsView,
                IJobQuestionsService.createQuestionService(INetworkGateWay.Factory.createQuestionRepository())
            )
        )

    /**
     * Registers two presenters on the same fragment lifecycle, and each gets its own gateway from
     * a separate IAccountGateway.create() call. The fragment must implement both LogoutView and
     * DeleteAccountView; a missing interface makes its cast throw.
     */
    fun addSettingsObservers(fragment: SettingFragment) {
        fragment.lifecycle.addObserver(
            LogoutPresenter(
                fragment as LogoutView,
                ILogoutService.create(IAccountGateway.create())
            )
        )
        fragment.lifecycle.addObserver(
            DeleteAccountPresenter(
                fragment as DeleteAccountView,
                IDeleteAccountService.create(IAccountGateway.create())
            )
        )
    }

    fun addEditProfileObserver(fragment: EditProfileFragment) {
        // Needs no cast: the fragment is passed as is, so its type must already fit both
        // presenters' view parameters. Each presenter asks createProfileRepo() for its own
        // repository.
        fragment.lifecycle.addObserver(GetProfilePresenter(fragment, IProfileGateWay.createProfileRepo()))
        fragment.lifecycle.addObserver(UpdateProfilePresenter(fragment, UpdateProfileService(IProfileGateWay.createProfileRepo())))
    }
}
