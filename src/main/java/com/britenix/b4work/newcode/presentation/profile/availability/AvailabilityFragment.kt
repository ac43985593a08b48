/*
 * Shows and edits the user's availability through two switches, an hourly-availability field
 * picked from a taxonomy dialog, and a save button. Koin builds the view model with this fragment
 * as its Contract, so the view model can fill the views through renderAvailability and
 * updateAvailabilityHourly. The value picked in the dialog comes back through onActivityResult and
 * is passed on to the view model. Saving sends only the two switch states, since the hourly choice
 * has already been handed over.
 */
package com.britenix.b4work.newcode.presentation.profile.availability

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zallalor.library.analytics.Event
import com.britenix.b4work.R
import com.britenix.b4work.components.InfoBottomSheetFragment
import com.britenix.b4work.databinding.FragmentAvailabilityBinding
import com.britenix.b4work.domain.dto.TaxonomyType
import com.britenix.b4work.domain.profile.availability.Availability
import com.britenix.b4work.newcode.extension.viewBinding
import com.britenix.b4work.newcode.presentation.common.AsyncFragment
import com.britenix.b4work.newcode.presentation.extensions.toggleVisibility
import com.britenix.b4work.newcode.presentation.profile.full.taxonomy.TaxonomyDialogFragment
import com.britenix.b4work.newcode.presentation.profile.full.taxonomy.transaction
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AvailabilityFragment : AsyncFragment<AvailabilityViewModel>(),
    AvailabilityViewModel.Contract {

    override val layoutId: Int = R.layout.fragment_availability
    override val binding: FragmentAvailabilityBinding by viewBinding(FragmentAvailabilityBinding::bind)

    /**
     * This fragment is the Contract parameter that the Koin viewModel definition destructures, so
     * the view model receives it in its constructor.
     */
    override val viewModel: AvailabilityViewModel by viewModel { parametersOf(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            AVAILABILITY_REQUEST_CODE -> {
                // Results with another request code, or with a code other than RESULT_OK, are
                // ignored.
                if (resultCode == Activity.RESULT_OK) {
                    // A null intent or a missing "id" extra both give -1, and that -1 is passed on
                    // to the view model unchanged.
                    val weeks = data?.getIntExtra("id", -1) ?: -1
                    viewModel.onAvailabilityChanged(weeks)
                }
            }
        }
    }

    override fun renderAvailability(availability: Availability) {
        // Changing svAvailability here also fires the listener set in initializeView, so
        // grpAvailability's visibility follows availability.visibility.
        binding.svAvailability.isChecked = availability.visibility
        binding.svImmediate.isChecked = availability.readyToWork
    }

    override fun updateAvailabilityHourly(text: String) {
        binding.tilHourAvailability.setText(text)
    }

    private fun initializeView() {
        binding.toolbar.tvToolbar.text = getString(R.string.profile_main_availability)
        binding.toolbar.ivBack.setOnClickListener {
            analytics.track(Event(AvailabilityMetric.CLOSE))
            viewModel.onBackPressed()
        }

        binding.tvTitle.text = getString(R.string.profile_main_availability)
        binding.tvDescription.text = getString(R.string.profile_availability_desc)

        // The hourly-availability group is visible only while the availability switch is on.
        binding.svAvailability.setOnCheckedChangeListener { _, isChecked ->
            binding.grpAvailability.toggleVisibility(isChecked)
        }

        binding.ivInfo.setOnClickListener {
            val infoBottomSheetFragment = InfoBottomSheetFragment().apply {
                // The title, description and call-to-action texts go to the sheet as string
                // arguments under the "arg:" keys.
                arguments = Bundle().apply {
                    putString("arg:title", this@AvailabilityFragment.getString(R.string.profile_availability_info_title))
                    putString("arg:description", this@AvailabilityFragment.getString(R.string.profile_availability_info_desc))
                    putString("arg:cta", this@AvailabilityFragment.getString(R.string.profile_availability_info_cta))
                }
            }
            infoBottomSheetFragment.show(parentFragmentManager, "tag:infoBottomSheetFragment")
        }
        binding.tilHourAvailability.setOnClickListener {
            // Opens the taxonomy picker for AVAILABILITY with this fragment as its target and
            // AVAILABILITY_REQUEST_CODE, so the picked item returns through onActivityResult.
            transaction(
                TaxonomyDialogFragment.newInstance(
                    TaxonomyType.AVAILABILITY,
                    R.string.profile_taxonomy_by_availability
                ),
                this,
                AVAILABILITY_REQUEST_CODE
            )
        }
        binding.btnSave.setOnClickListener {
            analytics.track(Event(AvailabilityMetric.SAVE))
            // Both switch values are read at click time and passed to the view model in the order
            // visibility, then ready to work.
            viewModel.onSaveClicked(binding.svAvailability.isChecked, binding.svImmediate.isChecked)
        }
    }

    private companion object {
        /**
         * This request code links the taxonomy dialog's result to the matching branch in
         * onActivityResult.
         */
        @Deprecated("Can't obtain the fragment's result")
        const val AVAILABILITY_REQUEST_CODE = 2897
    }
}
