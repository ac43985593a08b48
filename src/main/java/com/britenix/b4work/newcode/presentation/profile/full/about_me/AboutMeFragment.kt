/*
 * Edits the user's short "about me" text, with this fragment as the view and AboutMeViewModel
 * holding the logic. When the view is created, it sets up the toolbar and the save listener and
 * then hands control to the view model. The view model then calls back through Contract to fill
 * the field, set up its validation, or move focus to it. A save click records analytics and passes
 * the current text to the view model, and a confirmed save leaves the screen.
 */
package com.britenix.b4work.newcode.presentation.profile.full.about_me

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.zallalor.library.analytics.Event
import com.britenix.b4work.R
import com.britenix.b4work.databinding.FragmentProfileAboutMeBinding
import com.britenix.b4work.newcode.extension.viewBinding
import com.britenix.b4work.newcode.presentation.common.AsyncFragment
import com.britenix.b4work.newcode.presentation.extensions.setUpToolbar
import com.britenix.b4work.newcode.presentation.profile.focusOn

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AboutMeFragment : AsyncFragment<AboutMeViewModel>(), AboutMeViewModel.Contract {

    override val layoutId = R.layout.fragment_profile_about_me

    /**
     * The fragment passes itself as the view model's Contract, so the view model's callbacks land
     * in this class.
     */
    override val viewModel: AboutMeViewModel by viewModel { parametersOf(this) }
    override val binding by viewBinding(FragmentProfileAboutMeBinding::bind)

    private lateinit var navController: NavController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = findNavController()

        setUpToolbar(R.string.profile_full_about_me) { analytics.track(Event(AboutMeMetric.CLOSE)) }

        initializeListeners()

        viewModel.onViewCreated()
    }

    // AboutMeViewModel.Contract

    override fun showAboutMe(text: String) = binding.tilShortDescription.setText(text)

    override fun setupAboutMe(condition: (String) -> Boolean) {
        // The condition comes from the view model, so the field's feedback and the save check use
        // the same max-length rule.
        binding.tilShortDescription.initValidation(condition, getString(R.string.profile_error_max_chars))
    }

    override fun focusAboutMe() {
        binding.svContainer.focusOn(binding.tilShortDescription)
    }

    override fun onSaveConfirmed() {
        // The coroutine runs in the fragment's lifecycleScope, so the delayed navigation is
        // cancelled if the fragment is destroyed before the 600 ms pass.
        lifecycleScope.launch {
            delay(600L)
            showLoading()
            findNavController().navigateUp()
        }
    }

    // Private

    private fun initializeListeners() {
        binding.btnSave.setOnClickListener {
            analytics.track(Event(AboutMeMetric.SAVE))
            // The view model checks the raw text against the same rule again, so whether a save
            // happens is decided there, whatever validate() shows.
            binding.tilShortDescription.validate()
            viewModel.onSaveClicked(binding.tilShortDescription.text)
        }
    }
}
