/*
 * Material bottom sheet whose three texts come from its arguments bundle and are set once, when
 * the view is created; tapping the button only dismisses the sheet.
 */
package com.britenix.b4work.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.britenix.b4work.databinding.BottomSheetFragmentInfoBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A title, a description and one button that closes the sheet, read from the arguments
 * "arg:title", "arg:description" and "arg:cta".
 */
class InfoBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here; the fragment adds the returned root to its container itself.
        val binding = BottomSheetFragmentInfoBinding.inflate(inflater, container, false)
        // A null bundle or a missing key gives an empty text instead of null, so all three views
        // always get a String.
        binding.tvTitle.text = arguments?.getString(ARG_TITLE).orEmpty()
        binding.tvDescription.text = arguments?.getString(ARG_DESCRIPTION).orEmpty()
        binding.btnOk.text = arguments?.getString(ARG_CTA).orEmpty()
        binding.btnOk.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        private const val ARG_TITLE = "arg:title"
        private const val ARG_DESCRIPTION = "arg:description"
        private const val ARG_CTA = "arg:cta"
    }
}
