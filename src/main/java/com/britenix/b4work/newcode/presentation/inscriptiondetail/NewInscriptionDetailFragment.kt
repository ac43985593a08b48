/*
 * Shows one application, identified by the id in its arguments. On view creation it wires the
 * toolbar, the header listener and the timeline list, logs the opening and asks the presenter for
 * the detail. The presenter answers through updateHeader and updateTimeLine, which push the data
 * into the header view and TimeLineRecyclerViewAdapter, and it may also call showRateDialog. Both
 * the timeline callback and the header's see-offer button log an event and switch the host to its
 * company section when the host is a BottomNavigator.
 */
package com.britenix.b4work.newcode.presentation.inscriptiondetail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.britenix.b4work.R
import com.britenix.b4work.databinding.FragmentNewInscriptionDetailBinding
import com.britenix.b4work.domain.model.inscriptiondetail.InscriptionDetailModel
import com.britenix.b4work.domain.model.inscriptiondetail.InscriptionTimeLineModel
import com.britenix.b4work.newcode.openPlayStore
import com.britenix.b4work.newcode.presentation.appHome.BottomNavigator
import com.britenix.b4work.newcode.presentation.base.platform.RBasePFragment
import com.britenix.b4work.newcode.presentation.components.inscription.InscriptionDetailHeader
import com.britenix.b4work.newcode.presentation.extensions.showAlertDialog
import kotlinx.coroutines.delay
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

/**
 * An application's detail: the offer header and the timeline of its steps, with the company's
 * messages.
 */
class NewInscriptionDetailFragment : RBasePFragment<NewInscriptionDetailPresenter>(),
    NewInscriptionDetailPresenter.Contract, InscriptionDetailHeader.InscriptionDetailHeaderListener {

    override val layoutId = R.layout.fragment_new_inscription_detail

    private lateinit var binding: FragmentNewInscriptionDetailBinding
    /**
     * Created with the fragment and reused across its views; the click lambda ignores its three
     * arguments and reads presenter only when a click happens.
     */
    private val timeLineAdapter = TimeLineRecyclerViewAdapter(mutableListOf()) { _, _, _ ->
        presenter.trackMoreOffersClicked()
        (activity as? BottomNavigator)?.openCompany()
    }
    /**
     * Held on the fragment and not in the bundle, so it starts again at false when the fragment is
     * recreated.
     */
    private var rateDialogShown = false

    /**
     * A missing argument yields an empty id rather than null.
     */
    private val inscriptionId: String
        get() = arguments?.getString(INSCRIPTION_ID).orEmpty()

    override fun iniPresenter() {
        // The presenter is fetched from Koin with this fragment passed as its parameter.
        presenter = get { parametersOf(this) }
    }

    override fun setPresenterUi() {
        presenter.ui = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentNewInscriptionDetailBinding.bind(view)
        view.findViewById<ImageView>(R.id.genericToolbarImageBack).setOnClickListener {
            presenter.trackBackDetail()
            goBack()
        }
        binding.newInscriptionDetailHeader.inscriptionDetailHeaderListener = this
        binding.newInscriptionDetailsRecyclerTimeline.layoutManager = LinearLayoutManager(context)
        binding.newInscriptionDetailsRecyclerTimeline.adapter = timeLineAdapter
        presenter.trackOpenDetail(inscriptionId)
        // Tracking runs before loading, and a missing CHANGE_TO_COMPANY flag is read as false.
        presenter.getInscriptionDetail(inscriptionId, arguments?.getBoolean(CHANGE_TO_COMPANY) ?: false)
    }

    override fun updateHeader(inscriptionDetailModel: InscriptionDetailModel) {
        binding.newInscriptionDetailHeader.inscriptionDetail = inscriptionDetailModel
    }

    override fun updateTimeLine(timeLine: InscriptionTimeLineModel) {
        timeLineAdapter.updateTimeLine(timeLine)
    }

    /**
     * The detail passed in is not used; only the event and the navigation happen.
     */
    override fun onSeeOfferClicked(inscriptionDetail: InscriptionDetailModel?) {
        presenter.trackSeeJobClicked()
        (activity as? BottomNavigator)?.openCompany()
    }

    /**
     * Shown once per screen, and only when the caller asked for it in buildArgs.
     */
    override fun showRateDialog() {
        if (rateDialogShown || arguments?.getBoolean(RATING_POPUP) != true) return
        // Set before launching, so a second call during the wait returns at the check above
        // instead of queuing another dialog.
        rateDialogShown = true
        // Tied to the view's lifecycle, so the wait is dropped if the view is destroyed. The
        // dialog only appears while the view is resumed, at least 2000 ms after the call.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            delay(2000)
            showAlertDialog(
                title = getString(R.string.rating_modal_popup_title),
                msg = getString(R.string.rating_modal_popup_android_desc),
                neutralText = getString(R.string.rating_modal_popup_second_button),
                okText = getString(R.string.rating_modal_popup_first_button),
                positiveClicked = { activity?.let { it.openPlayStore() } }
            )
        }
    }

    companion object {
        private const val INSCRIPTION_ID = "INSCRIPTION_ID"
        private const val RATING_POPUP = "RATING_POPUP"
        private const val CHANGE_TO_COMPANY = "CHANGE_TO_COMPANY"

        /**
         * Both flags default to false, so callers that leave them out get no rating dialog, and
         * false is passed to getInscriptionDetail.
         */
        fun buildArgs(inscriptionId: String, ratingPopup: Boolean = false, changeToCompany: Boolean = false) =
            bundleOf(
                INSCRIPTION_ID to inscriptionId,
                RATING_POPUP to ratingPopup,
                CHANGE_TO_COMPANY to changeToCompany
            )
    }
}
