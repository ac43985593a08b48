package com.britenix.b4work.newcode.presentation.profile.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.ViewFactory
import com.britenix.b4work.newcode.presentation.extensions.toast
import com.britenix.b4work.newcode.presentation.onboarding.OnboardingActivity
import com.britenix.b4work.newcode.presentation.presenters.DeleteAccountView
import com.britenix.b4work.newcode.presentation.presenters.LogoutView

class SettingFragment : Fragment(), LogoutView, DeleteAccountView {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ViewFactory.addSettingsObservers(this)
        return inflater.inflate(R.layout.profile_settings, container, false)
    }

    override fun removeObserver(presenter: LifecycleObserver) = lifecycle.removeObserver(presenter)

    override fun onLogoutConfirmed(func: () -> Unit) = func()

    override fun onDeleteAccountConfirmed(func: () -> Unit) = func()

    override fun onAccountDeleted() {
        startActivity(Intent(requireContext(), OnboardingActivity::class.java))
    }

    override fun onDeleteAccountError() {
        toast(getString(R.string.general_server_error_title))
    }
}
