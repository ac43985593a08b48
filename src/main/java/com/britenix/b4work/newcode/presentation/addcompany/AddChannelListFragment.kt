/*
 * The keyboard's search key sends the typed text to the presenter, reaching the list's end asks it
 * for the next page, and each state it forwards replaces the adapter's list.
 */
package com.britenix.b4work.newcode.presentation.addcompany

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.domain.model.company.CompanyModel
import com.britenix.b4work.newcode.presentation.base.platform.RBasePFragment
import com.britenix.b4work.newcode.presentation.offerspreview.OffersPreviewFragment
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

/**
 * The add-channel flow's first screen: the companies found for the typed name; a tap previews the
 * company's offers.
 */
class AddChannelListFragment : RBasePFragment<AddChannelPresenter>(), AddChannelPresenter.Contract {

    override val layoutId = R.layout.fragment_add_channel_list

    /**
     * Built with the fragment, before the presenter exists; the tap lambda reads presenter only
     * when run, after onViewCreated has set it.
     */
    private val adapter = AddChannelRecyclerViewAdapter(mutableListOf()) { presenter.onChannelSelected(it) }

    override fun iniPresenter() {
        // Koin supplies the presenter, passing this fragment as its ui parameter.
        presenter = get { parametersOf(this) }
    }

    override fun setPresenterUi() {
        presenter.ui = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.genericToolbarImageBack).setOnClickListener { activity?.finish() }
        // Only the keyboard's search action starts a search; returning true consumes it, and other
        // actions go on to default handling.
        view.findViewById<EditText>(R.id.add_channel_list_edit_search).setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                presenter.search(v.text.toString())
                true
            } else false
        }
        with(view.findViewById<RecyclerView>(R.id.add_channel_list_recycler)) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AddChannelListFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Fires when scrolling down with no room left below; each such event calls
                    // loadMore, which ignores it while a page is loading.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) presenter.loadMore()
                }
            })
        }
    }

    /**
     * Left empty, so the base class's loader does not show for this screen.
     */
    override fun showLoading(loading: Boolean) {}

    override fun showChannels(channels: List<CompanyModel>) {
        adapter.updateValues(channels)
    }

    override fun openOffersPreview(company: CompanyModel) {
        findNavController().navigate(R.id.offersPreviewFragment, OffersPreviewFragment.buildArgs(company))
    }
}
