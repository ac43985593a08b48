/*
 * Lets the user fill in or edit one language entry made of a language and a level, both picked
 * from taxonomy lists rather than typed. Each pick returns to onActivityResult by request code,
 * which passes the id to LanguageAddViewModel and writes the label into the field. The delete
 * confirmation returns the same way. The view model answers through the Contract: render fills
 * both labels, showDelete and hideDelete toggle the delete action, and focusLanguage and
 * focusLevel mark a missing choice. Unlike the education and experience forms here, saving runs no
 * local checks first.
 */
package com.britenix.b4work.newcode.presentation.profile.full.language.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zallalor.library.analytics.Event
import com.britenix.b4work.R
import com.britenix.b4work.databinding.FragmentProfileLanguageAddBinding
import com.britenix.b4work.design.extension.invalid
import com.britenix.b4work.design.extension.valid
import com.britenix.b4work.domain.dto.TaxonomyType
import com.britenix.b4work.domain.profile.language.LanguageDto
import com.britenix.b4work.newcode.extension.viewBinding
import com.britenix.b4work.newcode.presentation.common.AsyncFragment
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.setUpToolbar
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.profile.focusOn
import com.britenix.b4work.newcode.presentation.profile.full.language.LanguageMetric
import com.britenix.b4work.newcode.presentation.profile.full.language.delete.LanguageDeleteDialog
import com.britenix.b4work.newcode.presentation.profile.full.taxonomy.TaxonomyDialogFragment
import com.britenix.b4work.newcode.presentation.profile.full.taxonomy.transaction
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LanguageAddFragment : AsyncFragment<LanguageAddViewModel>(), LanguageAddViewModel.Contract {

    override val layoutId = R.layout.fragment_profile_language_add

    /**
     * Koin hands this fragment to the view model so the Contract calls land here.
     */
    override val viewModel: LanguageAddViewModel by viewModel { parametersOf(this) }

    override val binding: FragmentProfileLanguageAddBinding by viewBinding {
        FragmentProfileLanguageAddBinding.bind(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(R.string.profile_language_save_add)
        initializeListeners()
        // The dto is null if the screen was opened without args().
        viewModel.onViewCreated(arguments?.getParcelable(ARG_DTO))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // With missing data, the view model gets id -1 and the field an empty label, and the
            // field is marked valid regardless.
            LANGUAGE_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                viewModel.onTypePicked(data?.getIntExtra("id", -1) ?: -1)
                binding.tilLanguages.setText(data?.getStringExtra("label") ?: "")
                binding.tilLanguages.valid()
            }
            LEVEL_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                viewModel.onLevelPicked(data?.getIntExtra("id", -1) ?: -1)
                binding.tilLanguagesLevel.setText(data?.getStringExtra("label") ?: "")
                binding.tilLanguagesLevel.valid()
            }
            // Only RESULT_OK deletes; every other result is tracked as a cancel.
            DELETE_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                analytics.track(Event(LanguageMetric.DELETE_CONFIRM))
                viewModel.onDeleteConfirmed()
            } else {
                analytics.track(Event(LanguageMetric.DELETE_CANCEL))
            }
        }
    }

    override fun render(model: LanguageAddModel) {
        binding.tilLanguages.setText(model.language)
        binding.tilLanguagesLevel.setText(model.level)
    }

    override fun showDelete() {
        binding.tvDelete.show()
    }

    override fun hideDelete() {
        binding.tvDelete.hide()
    }

    /**
     * Sets the mandatory error before scrolling, because these picked fields have no validation
     * rule of their own.
     */
    override fun focusLanguage() {
        binding.tilLanguages.invalid(getString(R.string.profile_error_mandatory_field))
        binding.svContainer.focusOn(binding.tilLanguages)
    }

    override fun focusLevel() {
        binding.tilLanguagesLevel.invalid(getString(R.string.profile_error_mandatory_field))
        binding.svContainer.focusOn(binding.tilLanguagesLevel)
    }

    /**
     * After 600 ms the screen pops back; the coroutine is cancelled with the fragment's lifecycle.
     */
    override fun showAddSuccess() {
        lifecycleScope.launch {
            delay(600)
            findNavController().navigateUp()
        }
    }

    private fun initializeListeners() {
        binding.tilLanguages.setOnClickListener {
            TaxonomyDialogFragment.newInstance(TaxonomyType.LANGUAGE_TYPE, R.string.profile_language_title)
                .transaction(this, LANGUAGE_REQUEST_CODE)
        }
        binding.tilLanguagesLevel.setOnClickListener {
            TaxonomyDialogFragment.newInstance(TaxonomyType.LANGUAGE_LEVEL, R.string.profile_language_title)
                .transaction(this, LEVEL_REQUEST_CODE)
        }
        // Nothing is validated locally; any check happens in the view model, whose Contract offers
        // focusLanguage and focusLevel for marking a missing choice.
        binding.btnSave.setOnClickListener {
            analytics.track(Event(LanguageMetric.SAVE))
            viewModel.onSaveClicked()
        }
        binding.tvDelete.setOnClickListener {
            analytics.track(Event(LanguageMetric.DELETE))
            // With this fragment as target, the dialog's answer reaches onActivityResult under
            // DELETE_REQUEST_CODE.
            LanguageDeleteDialog().apply {
                setTargetFragment(this@LanguageAddFragment, DELETE_REQUEST_CODE)
            }.show(parentFragmentManager, DELETE_TAG)
        }
    }

    companion object {
        /**
         * Distinct codes let onActivityResult tell the three dialog results apart.
         */
        private const val LANGUAGE_REQUEST_CODE = 561
        private const val LEVEL_REQUEST_CODE = 562
        private const val DELETE_REQUEST_CODE = 563
        private const val DELETE_TAG = "tag:delete"
        private const val ARG_DTO = "arg:dto"

        /**
         * Puts the dto under ARG_DTO, which onViewCreated reads back.
         */
        fun args(dto: LanguageDto) = Bundle().apply {
            putParcelable(ARG_DTO, dto)
        }
    }
}
