/*
 * Reads everything it shows from the arguments bundle built by newInstance, and forwards each
 * value picked in the entry view to the listener along with the page's position. The host must
 * create the fragment through newInstance, because the question is read with !!. It attaches the
 * listener through setListener, which returns the fragment so the calls can be chained.
 */
package com.britenix.b4work.newcode.presentation.nps

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.britenix.b4work.R
import com.britenix.b4work.databinding.FragmentNpsPageBinding
import com.britenix.b4work.domain.model.nps.NpsQuestionModel
import com.britenix.b4work.newcode.presentation.base.platform.BaseFragment
import com.britenix.b4work.newcode.presentation.extensions.loadUrl

/**
 * One survey question: the company logo, the context title, the question and its entry view.
 */
class NpsPagerFragment : BaseFragment() {

    override val layoutId = R.layout.fragment_nps_page

    /**
     * Null until setListener runs, and selections made while it is null are dropped.
     */
    private var listener: FragmentInteractionListener? = null

    fun setListener(listener: FragmentInteractionListener): NpsPagerFragment {
        this.listener = listener
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentNpsPageBinding.bind(view)
        val args = requireArguments()
        val question = args.getParcelable<NpsQuestionModel>(QUESTION)!!
        // Defaults to 0 if the argument is absent.
        val position = args.getInt(POSITION)

        // A missing logo url loads an empty string.
        binding.npsPageImageCompany.loadUrl(args.getString(LOGO_URL).orEmpty())
        binding.npsPageTextTitle.text = args.getString(TITLE)
        binding.npsPageTextQuestion.text = question.value
        with(binding.npsPageNpsEntry) {
            // A missing colour is passed on as an empty string.
            companyBaseColor = args.getString(COLOR).orEmpty()
            npsType = question.responseType
            // The fragment's listener is read at selection time, so a listener set after the view
            // exists still receives values.
            listener = { value -> this@NpsPagerFragment.listener?.onValueSelected(position, value) }
        }
    }

    interface FragmentInteractionListener {
        fun onValueSelected(position: Int, value: String)
    }

    companion object {
        private const val LOGO_URL = "logoUrl"
        private const val COLOR = "color"
        private const val TITLE = "title"
        private const val POSITION = "position"
        private const val QUESTION = "question"

        fun newInstance(logoUrl: String, color: String, title: String, position: Int, question: NpsQuestionModel) =
            NpsPagerFragment().apply {
                arguments = bundleOf(
                    LOGO_URL to logoUrl,
                    COLOR to color,
                    TITLE to title,
                    POSITION to position,
                    QUESTION to question
                )
            }
    }
}
