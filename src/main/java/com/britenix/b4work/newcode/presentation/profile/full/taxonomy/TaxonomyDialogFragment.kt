/*
 * A full-screen search dialog that lets the user pick one taxonomy of a given type, optionally
 * limited to the children of a parent id. The arguments from newInstance drive the setup in
 * onViewCreated. First the adapter is installed, then the view model gets this fragment as its
 * Contract and is asked to load, and it calls back into showTaxonomies. Typing in the search field
 * refilters the adapter's full list locally by label. Choosing a row sends its id and label to the
 * target fragment through onActivityResult and dismisses the dialog.
 */
package com.britenix.b4work.newcode.presentation.profile.full.taxonomy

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
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.Taxonomy
import com.britenix.b4work.domain.dto.TaxonomyType
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TaxonomyDialogFragment : DialogFragment(), TaxonomyViewModel.Contract {

    companion object {
        const val ARG_TYPE = "arg:type"
        const val ARG_TEXT_RES_ID = "arg:titleRes"
        const val ARG_PARENT_ID = "arg:parentId"
        /**
         * `parentId` defaults to -1, which the view model treats as a request for the top-level
         * taxonomies of the type.
         */
        fun newInstance(type: TaxonomyType, @StringRes titleRes: Int, parentId: Int = -1): TaxonomyDialogFragment {
            return TaxonomyDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_TYPE, type)
                    putInt(ARG_TEXT_RES_ID, titleRes)
                    putInt(ARG_PARENT_ID, parentId)
                }
            }
        }
    }

    /**
     * Koin hands this fragment to the view model as its constructor parameter.
     */
    private val viewModel: TaxonomyViewModel by viewModel { parametersOf(this) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_taxonomy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title resource doubles as the search field's hint.
        view.findViewById<EditText>(R.id.etSearch).setHint(arguments?.getInt(ARG_TEXT_RES_ID) ?: 0)
        view.findViewById<ImageView>(R.id.ivBack).setOnClickListener { dismiss() }
        // Clearing the text fires afterTextChanged with an empty string, which restores the full
        // list and the search icon.
        view.findViewById<ImageView>(R.id.ivClear).setOnClickListener {
            view.findViewById<EditText>(R.id.etSearch).setText(null)
        }

        view.findViewById<EditText>(R.id.etSearch).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // Non-empty text switches the divider colour and turns the trailing icon into a
                // close icon. Empty text restores the idle colour and the search icon.
                if (text.isNotEmpty()) {
                    view.findViewById<View>(R.id.vDivider).setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.ds_brownish_grey_three
                        )
                    )
                    view.findViewById<ImageView>(R.id.ivClear).setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_close
                        )
                    )
                } else {
                    view.findViewById<View>(R.id.vDivider).setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.ds_very_light_pink_three
                        )
                    )
                    view.findViewById<ImageView>(R.id.ivClear).setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_search
                        )
                    )
                }
                (view.findViewById<RecyclerView>(R.id.rvTaxonomy).adapter as? TaxonomyAdapter)?.let {
                    // Matches labels by case-insensitive substring, and items with a null label
                    // never match. For example, typing "ing" keeps "Engineering" and "Marketing".
                    // An empty string keeps every labelled item. If nothing matches, the adapter
                    // shows its single no-result row.
                    it.filteredItems = it.items.filter { it.label?.toLowerCase()?.contains(text.toLowerCase()) == true }
                    it.notifyDataSetChanged()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        view.findViewById<RecyclerView>(R.id.rvTaxonomy).apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter must be attached before the view model loads. showTaxonomies looks the
            // adapter up and does nothing if none is set.
            adapter = TaxonomyAdapter {
                viewModel.onTaxonomyPressed(it)
                // The result Intent carries the extras "id" and "label". The request code is the
                // one given when the target was set, as in transaction in TaxonomyExt.
                targetFragment?.run {
                    onActivityResult(
                        this@TaxonomyDialogFragment.targetRequestCode, Activity.RESULT_OK, Intent().apply {
                            putExtra("id", it.id)
                            putExtra("label", it.label)
                        })
                }
                dismiss()
            }
        }
        // A missing or wrongly typed type argument leaves nothing to load, so the dialog navigates
        // back instead.
        val type = arguments?.getSerializable(ARG_TYPE).let { if (it is TaxonomyType) it else null }
        val parentId = arguments?.getInt(ARG_PARENT_ID, -1) ?: -1
        if (type != null) {
            // `ui` is set before onViewCreated so the loaded list reaches showTaxonomies.
            viewModel.ui = this
            viewModel.onViewCreated(type, parentId)
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * Resets `filteredItems` to the full list. Any text already in the search field is not
     * reapplied until it next changes.
     */
    override fun showTaxonomies(list: List<Taxonomy>) {
        (view!!.findViewById<RecyclerView>(R.id.rvTaxonomy).adapter as? TaxonomyAdapter)?.let { adapter ->
            adapter.items = list
            adapter.filteredItems = adapter.items
            adapter.notifyDataSetChanged()
        }
    }

    override fun goBack() {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showGenericError() {

    }
}
