/*
 * Lets the user edit a profile's LinkedIn, Twitter, Facebook and website links. The view model
 * drives the screen through the Contract callbacks, which fill fields, attach validators and move
 * focus. On save, the field values go to the view model's onSaveClicked. The view model then calls
 * onSaveConfirmed, which closes the screen after a short pause. Close and save taps are tracked as
 * analytics events.
 */
package com.britenix.b4work.newcode.presentation.profile.full.social

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavController
import com.zallalor.library.analytics.Event
import com.britenix.b4work.R
import com.britenix.b4work.databinding.FragmentProfileSocialBinding
import com.britenix.b4work.newcode.extension.viewBinding
import com.britenix.b4work.newcode.presentation.common.AsyncFragment
import com.britenix.b4work.newcode.presentation.extensions.setUpToolbar
import com.britenix.b4work.newcode.presentation.profile.focusOn
import kotlinx.android.synthetic.main.fragment_profile_social.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SocialFragment : AsyncFragment<SocialViewModel>(), SocialViewModel.Contract {

    private lateinit var navController: NavController

    override val layoutId = R.layout.fragment_profile_social
    /**
     * Passing this as a parameter hands the fragment to the view model, so the view model can call
     * back through the Contract interface this class implements.
     */
    override val viewModel by viewModel<SocialViewModel> { parametersOf(this) }
    override val binding by viewBinding(FragmentProfileSocialBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        setUpToolbar(R.string.profile_social_title) { analytics.track(Event(SocialMetric.CLOSE)) }
        initializeListeners()
        // Runs after super.onViewCreated, so the synthetic view references are ready for the
        // Contract callbacks.
        viewModel.onViewCreated()
    }

    override fun showLinkedIn(url: String) {
        tilLinkedIn.setText(url)
    }

    override fun showTwitter(url: String) {
        tilTwitter.setText(url)
    }

    override fun showFacebook(url: String) {
        tilFacebook.setText(url)
    }

    override fun showWeb(url: String) {
        tilLink.setText(url)
    }

    /**
     * The condition receives the field's text, and a failing check shows the shared website error
     * string.
     */
    override fun setupLinkedIn(condition: (String) -> Boolean) {
        tilLinkedIn.initValidation(condition, getString(R.string.profile_error_website))
    }

    override fun focusLinkedIn() {
        // Scrolls the container so the LinkedIn field comes into view.
        svContainer.focusOn(tilLinkedIn)
    }

    override fun setupTwitter(condition: (String) -> Boolean) {
        tilTwitter.initValidation(condition, getString(R.string.profile_error_website))
    }

    override fun focusTwitter() {
        svContainer.focusOn(tilTwitter)
    }

    override fun setupFacebook(condition: (String) -> Boolean) {
        tilFacebook.initValidation(condition, getString(R.string.profile_error_website))
    }

    override fun focusFacebook() {
        svContainer.focusOn(tilFacebook)
    }

    override fun setupWeb(condition: (String) -> Boolean) {
        tilLink.initValidation(condition, getString(R.string.profile_error_website))
    }

    override fun focusWeb() {
        svContainer.focusOn(tilLink)
    }

    override fun onSaveConfirmed() {
        // lifecycleScope cancels this coroutine if the fragment is destroyed during the 600 ms
        // delay, so no navigation follows.
        lifecycleScope.launch {
            delay(600L)
            showLoading()
            findNavController().navigateUp()
        }
    }

    private fun initializeListeners() {
        btnSave.setOnClickListener {
            var linkedin = tilLinkedIn.text
            var twitter = tilTwitter.text
            var facebook = tilFacebook.text
            val web = tilLink.text
            // The prefix is added only to non-empty text, so a cleared field is sent as "" rather
            // than as the bare prefix; the website field gets no prefix.
            if (linkedin.isNotEmpty()) linkedin = tilLinkedIn.prefixText + linkedin
            if (twitter.isNotEmpty()) twitter = tilTwitter.prefixText + twitter
            if (facebook.isNotEmpty()) facebook = tilFacebook.prefixText + facebook
            // Each field runs its own validator and shows its own error state before the values go
            // to the view model.
            tilLinkedIn.validate()
            tilTwitter.validate()
            tilFacebook.validate()
            tilLink.validate()
            analytics.track(Event(SocialMetric.SAVE))
            viewModel.onSaveClicked(linkedin, twitter, facebook, web)
        }
    }
}
