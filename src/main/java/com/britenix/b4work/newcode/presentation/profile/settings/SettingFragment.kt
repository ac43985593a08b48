/*
 * Confirming logout or deletion is a two-step handshake. The presenters added by ViewFactory hand
 * over their server call through onLogoutConfirmed or onDeleteAccountConfirmed, and the fragment
 * stores it until the matching RxBus event arrives from the dialog. The subscriptions are made in
 * onViewCreated and cleared in onDestroyView, so they follow the view, not the fragment. Choosing
 * a different language stores the new locale and recreates the activity.
 */
package com.britenix.b4work.newcode.presentation.profile.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleObserver
import com.britenix.b4work.R
import com.britenix.b4work.databinding.ProfileSettingsBinding
import com.britenix.b4work.newcode.NavigatorHelperIntent
import com.britenix.b4work.newcode.common.AlertDialogManager
import com.britenix.b4work.newcode.common.LocaleEnum
import com.britenix.b4work.newcode.common.LocaleManager
import com.britenix.b4work.newcode.extension.viewBinding
import com.britenix.b4work.newcode.presentation.ViewFactory
import com.britenix.b4work.newcode.presentation.base.platform.RBasePFragment
import com.britenix.b4work.newcode.presentation.eventBus.DeleteAccountCancelEvent
import com.britenix.b4work.newcode.presentation.eventBus.DeleteAccountEvent
import com.britenix.b4work.newcode.presentation.eventBus.LogoutCancelEvent
import com.britenix.b4work.newcode.presentation.eventBus.LogoutEvent
import com.britenix.b4work.newcode.presentation.eventBus.RxBus
import com.britenix.b4work.newcode.presentation.extensions.toast
import com.britenix.b4work.newcode.presentation.presenters.DeleteAccountView
import com.britenix.b4work.newcode.presentation.presenters.LogoutView
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

/**
 * Account settings: app language, share the app, terms and privacy, log out and delete the
 * account. The two dialogs answer through RxBus; the presenter dispatches the store actions, and
 * the legacy presenters that ViewFactory adds call the server (token revoke, account delete).
 */
class SettingFragment : RBasePFragment<SettingsPresenter>(),
    SettingsPresenter.Contract,
    AlertDialogManager.AlertDialogListener,
    LogoutView,
    DeleteAccountView {

    override val layoutId = R.layout.profile_settings

    private val binding by viewBinding(ProfileSettingsBinding::bind)

    private val disposables = CompositeDisposable()

    /**
     * Stored server calls, null until a presenter hands one over; while null, the confirm event
     * skips the server step.
     */
    private var serverLogout: (() -> Unit)? = null

    private var serverDelete: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance, in onCreate rather than with each view.
        ViewFactory.addSettingsObservers(this)
    }

    override fun iniPresenter() {
        // Koin builds the presenter with this fragment as its parameter.
        presenter = getKoin().get(parameters = { parametersOf(this) })
    }

    override fun setPresenterUi() {
        presenter.ui = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listenDialogs()

        binding.profileSettingsLanguageItem.setLocale(LocaleEnum.getByLocale(LocaleManager.getLanguage()))
        binding.profileSettingsLanguageItem.setOnClickListener {
            presenter.languageSelectorClicked()
            AlertDialogManager.showSingleOptionList(
                requireContext(),
                LANGUAGE_LIST_ID,
                getString(R.string.settings_language_selector_button),
                LocaleEnum.getNameArray(requireContext()),
                LocaleEnum.getByLocale(LocaleManager.getLanguage()).ordinal,
                this
            )
        }
        binding.tvShareApp.setOnClickListener {
            presenter.onShareClicked()
            startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)),
                    getString(R.string.profile_common_share_with)
                )
            )
        }
        binding.tvTermsCondition.setOnClickListener {
            NavigatorHelperIntent.openWebLink(context, getString(R.string.general_terms_url))
        }
        binding.tvTermsPrivacy.setOnClickListener {
            NavigatorHelperIntent.openWebLink(context, getString(R.string.auth_policy_url))
        }
        binding.tvLogout.setOnClickListener {
            presenter.onLogoutClicked()
            LogoutDialog().show(parentFragmentManager, LOGOUT_TAG)
        }
        binding.tvDeleteAccount.setOnClickListener {
            presenter.onDeleteClicked()
            DeleteAccountDialog().show(parentFragmentManager, DELETE_TAG)
        }
    }

    override fun onDestroyView() {
        // Clearing disposes the RxBus subscriptions along with the view; clear() keeps the
        // container usable, so listenDialogs can add new ones when a view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onTraditionalSingleOptionSelected(listId: Int, position: Int) {
        // The position is used as an index into LocaleEnum.values(). An out-of-range position is
        // ignored, and picking the current locale does nothing, so the activity is only recreated
        // on a real change.
        val newLocale = LocaleEnum.values().getOrNull(position) ?: return
        if (newLocale == LocaleEnum.getByLocale(LocaleManager.getLanguage())) return
        presenter.languageSelectorSelected(newLocale.locale)
        LocaleManager.setNewLocale(requireContext(), newLocale.locale)
        activity?.recreate()
    }

    override fun alertDialogCanceled(listId: Int) {
        presenter.languageSelectorCanceled()
    }

    override fun removeObserver(presenter: LifecycleObserver) = lifecycle.removeObserver(presenter)

    override fun onLogoutConfirmed(func: () -> Unit) {
        serverLogout = func
    }

    override fun onDeleteAccountConfirmed(func: () -> Unit) {
        serverDelete = func
    }

    override fun onAccountDeleted() {
        // The presenter's deleteAccount step runs only from this callback, not from the dialog
        // event.
        presenter.deleteAccount()
    }

    override fun onDeleteAccountError() {
        toast(getString(R.string.general_server_error_title))
    }

    private fun listenDialogs() {
        // Runs in this order: the presenter records the success, the stored server logout runs if
        // one was handed over, then presenter.logout() runs.
        disposables.add(RxBus.listen(LogoutEvent::class.java).subscribe {
            presenter.onLogoutSuccess()
            serverLogout?.invoke()
            presenter.logout()
        })
        disposables.add(RxBus.listen(LogoutCancelEvent::class.java).subscribe { presenter.onLogoutCancel() })
        // Unlike logout, no presenter step follows here; the presenter's deleteAccount runs later,
        // from onAccountDeleted.
        disposables.add(RxBus.listen(DeleteAccountEvent::class.java).subscribe {
            presenter.onDeleteSuccess()
            serverDelete?.invoke()
        })
        disposables.add(RxBus.listen(DeleteAccountCancelEvent::class.java).subscribe { presenter.onDeleteCancel() })
    }

    private companion object {
        /**
         * Passed to showSingleOptionList and returned as listId; the callbacks here do not check
         * it.
         */
        const val LANGUAGE_LIST_ID = 124
        const val LOGOUT_TAG = "tag:logout"
        const val DELETE_TAG = "tag:deleteAccount"
    }
}
