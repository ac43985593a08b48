/*
 * Hosts a title-less search dialog where the user types a job label, sees suggestions and picks
 * one to hand back to the calling fragment. Each edit is capitalized and passed to
 * JobFilterViewModel, which calls back through the Contract methods here to fill or hide the
 * suggestion list and, once a choice is accepted, to deliver it. onViewCreated must set
 * viewModel.ui before text is entered or earlier text is restored, since the model reaches the
 * screen only through that reference. A tapped suggestion goes back through the model, which
 * decides whether it is returned.
 */
package com.britenix.b4work.newcode.presentation.profile.full.experience.job_filter

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.britenix.b4work.R
import com.britenix.b4work.databinding.FragmentJobFilterBinding
import com.britenix.b4work.newcode.extension.viewBinding
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.show
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class JobFilterDialogFragment : DialogFragment(), JobFilterViewModel.Contract {

    /**
     * The fragment passes itself as the Contract argument when Koin builds the model, and
     * onViewCreated sets ui again once the view exists.
     */
    private val viewModel: JobFilterViewModel by viewModel { parametersOf(this) }

    private val binding: FragmentJobFilterBinding by viewBinding { FragmentJobFilterBinding.bind(it) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_job_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.ui = this

        binding.apply {

            ivBack.setOnClickListener {
                dismiss()
            }

            // Clearing the field fires afterTextChanged with empty text, which lets the model show
            // the previous text or hide the list.
            ivClear.setOnClickListener {
                etSearch.setText(null)
            }

            etSearch.apply {
                // Falls back to 0 only when there are no arguments; newInstance always stores the
                // resource id.
                setHint(arguments?.getInt(ARG_TEXT_RES_ID) ?: 0)
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        val text = s.toString()
                        // Non-empty text darkens the divider and turns the icon into a clear
                        // button, while empty text restores the lighter divider and the search
                        // icon.
                        if (text.isNotEmpty()) {
                            vDivider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ds_brownish_grey_three))
                            ivClear.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_close))
                        } else {
                            vDivider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ds_very_light_pink_three))
                            ivClear.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_search))
                        }
                        // Every edit, clearing included, goes to the model; capitalize upper-cases
                        // only the first character, so "dev" is sent as "Dev".
                        viewModel.findSuggestion(text.capitalize())
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })
            }

            rvSuggestions.apply {
                layoutManager = LinearLayoutManager(context)
                // The keyboard is hidden before the model decides, so it also goes away when the
                // choice is rejected, such as a two-letter entry.
                adapter = JobFilterAdapter { suggestion ->
                    dismissKeyboard()
                    viewModel.onSaveClicked(suggestion)
                }
            }
        }
        // Restores an earlier value as the only suggestion. Null or empty values are skipped, so
        // the model keeps no previous text.
        arguments?.getString(ARG_PREVIOUS_TEXT)?.let {
            if (it.isNotEmpty()) {
                viewModel.setPreviousText(it)
            }
        }
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showGenericError() {
    }

    override fun onDestroyView() {
        viewModel.onDestroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        viewModel.onDestroy()
        super.onDestroy()
    }

    override fun showResult(text: String) {
        // With no target fragment the result is dropped and the dialog just closes. Otherwise the
        // target receives RESULT_OK with the chosen text under the "label" extra.
        val callingFragment = targetFragment
        if (callingFragment != null) {
            callingFragment.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().apply {
                putExtra("label", text)
            })
        }
        dismiss()
    }

    override fun goBack() {
    }

    private fun dismissKeyboard() {
        try {
            // The cast and the call both tolerate null, and any exception is swallowed. With no
            // activity or view, the keyboard is left as it is.
            val inputMethodmanager = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodmanager?.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Replaces the whole adapter list and redraws every row. If the adapter is not a
     * JobFilterAdapter, the items stay unchanged, but the list is still shown.
     */
    override fun showSuggestions(list: List<String>) {
        (binding.rvSuggestions.adapter as? JobFilterAdapter)?.apply {
            items = list
            notifyDataSetChanged()
        }
        binding.rvSuggestions.show()
    }

    override fun hideSuggestions() {
        (binding.rvSuggestions.adapter as? JobFilterAdapter)?.apply {
            // Empties the adapter as well as hiding the view, so stale rows do not reappear when
            // showSuggestions shows it again.
            items = listOf()
            notifyDataSetChanged()
        }
        binding.rvSuggestions.hide()
    }

    companion object {
        const val ARG_TEXT_RES_ID = "arg:titleRes"
        const val ARG_PREVIOUS_TEXT = "arg:previousText"
        /**
         * previousText defaults to null, which onViewCreated treats like an empty string.
         */
        fun newInstance(@StringRes titleRes: Int, previousText: String? = null) = JobFilterDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_TEXT_RES_ID, titleRes)
                putString(ARG_PREVIOUS_TEXT, previousText)
            }
        }
    }
}
