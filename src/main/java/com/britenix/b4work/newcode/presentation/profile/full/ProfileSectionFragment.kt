/*
 * Provides a shared screen for one profile section, where a subclass supplies the texts, images,
 * section type and click handlers. On view creation it builds the taxonomy presenter, sets up the
 * toolbar, fills the empty-state view and creates the list adapter. Only then does it call the
 * view model's onViewCreated. The view model drives the screen through the Contract methods.
 * showEmpty switches to the empty-state block, while showContent and showWithout switch to the
 * title-plus-list block.
 */
package com.britenix.b4work.newcode.presentation.profile.full

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.britenix.b4work.R
import com.britenix.b4work.databinding.FragmentProfileSectionBinding
import com.britenix.b4work.newcode.extension.viewBinding
import com.britenix.b4work.newcode.presentation.ViewFactory
import com.britenix.b4work.newcode.presentation.common.AsyncFragment
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.invisible
import com.britenix.b4work.newcode.presentation.extensions.setUpToolbar
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.extensions.toggleVisibility
import com.britenix.b4work.newcode.presentation.presenters.ITaxonomyPresenter

abstract class ProfileSectionFragment<VM: ProfileSectionViewModel<T>, T, V>: AsyncFragment<VM>(),
    ProfileSectionViewModel.Contract<T> {

    override val layoutId: Int = R.layout.fragment_profile_section

    override val binding by viewBinding(FragmentProfileSectionBinding::bind)

    /**
     * Assigned in onViewCreated before initializeViewContentState passes it to the adapter; being
     * lateinit, reading it earlier throws.
     */
    private lateinit var taxonomyPresenter: ITaxonomyPresenter

    @get:StringRes
    abstract val titleRes: Int
    /**
     * A value of 0 hides the description under the list title.
     */
    @get:StringRes
    abstract val descriptionRes: Int
    @get:DrawableRes
    abstract val emptyImageRes: Int
    @get:StringRes
    abstract val emptyDescriptionRes: Int
    @get:StringRes
    abstract val emptyAddRes: Int
    /**
     * A value of 0 hides the empty-state second button instead of setting its text.
     */
    @get:StringRes
    abstract val emptyWithoutRes: Int
    /**
     * A value of 0 makes the caption invisible rather than hidden.
     */
    @get:StringRes
    abstract val emptyCaptionRes: Int

    abstract val sectionType: SectionType

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initializeViewContentState, which hands this presenter to the adapter.
        taxonomyPresenter = ViewFactory.buildTaxonomyPresenter()

        setUpToolbar(titleRes) { onBackClicked() }

        initializeViewEmptyState()
        initializeViewContentState()

        // Called last so that any Contract callback it triggers finds the adapter and click
        // listeners already in place.
        viewModel.onViewCreated()
    }

    override fun showEmpty() {
        toggleVisibility(empty = true)
    }

    /**
     * The upload, download and error callbacks do nothing here unless a subclass overrides them.
     */
    override fun showUploading() {}

    override fun showUploaded() {}

    override fun showDownload(path: String) {}

    override fun showContent(items: List<T>) {
        toggleVisibility(content = true)
        (binding.rvItems.adapter as? ProfileSectionAdapter<T>)?.apply {
            this.items = items
            notifyDataSetChanged()
        }

        onContent(items)
    }

    /**
     * Shows the title block with an empty list instead of the empty-state view, and does not call
     * onContent.
     */
    override fun showWithout() {
        toggleVisibility(content = true)
        (binding.rvItems.adapter as? ProfileSectionAdapter<T>)?.apply {
            this.items = emptyList()
            notifyDataSetChanged()
        }
    }

    override fun showError(error: Throwable) {}

    private fun initializeViewEmptyState() {
        binding.viewEmptyState.ivEmpty.setImageResource(emptyImageRes)
        binding.viewEmptyState.tvEmptyTitle.setText(titleRes)
        binding.viewEmptyState.tvEmptyDescription.setText(emptyDescriptionRes)
        binding.viewEmptyState.btnEmpty.setText(emptyAddRes)
        // Resource id 0 marks a section with no second option in the empty state.
        if (emptyWithoutRes == 0) {
            binding.viewEmptyState.btnWithout.hide()
        } else {
            binding.viewEmptyState.btnWithout.setText(emptyWithoutRes)
            binding.viewEmptyState.btnWithout.show()
        }
        if (emptyCaptionRes == 0) {
            binding.viewEmptyState.tvEmptyCaption.invisible()
        } else {
            binding.viewEmptyState.tvEmptyCaption.setText(emptyCaptionRes)
            binding.viewEmptyState.tvEmptyCaption.show()
        }

        binding.viewEmptyState.btnEmpty.setOnClickListener { onAddClicked() }
        binding.viewEmptyState.btnWithout.setOnClickListener { onWithoutClicked() }
    }

    private fun initializeViewContentState() {
        binding.viewTitleAdd.tvTitle.setText(titleRes)
        binding.viewTitleAdd.tvAdd.setOnClickListener { onAddClicked() }
        if (descriptionRes == 0) {
            binding.viewTitleAdd.tvDescription.hide()
        } else {
            binding.viewTitleAdd.tvDescription.setText(descriptionRes)
            binding.viewTitleAdd.tvDescription.show()
        }

        binding.rvItems.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ProfileSectionAdapter(
                screen = ProfileScreen.DETAIL,
                sectionType = sectionType,
                taxonomyPresenter = taxonomyPresenter,
                onEditClicked = ::onEditClicked,
                onItemClicked = ::onItemClicked,
                onDeleteClicked = { onDeleteClicked(it) },
                onDownloadClicked = ::onDownloadClicked
            )
            val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            // The divider is added only when the drawable resolves; otherwise the list has no
            // divider at all.
            ContextCompat.getDrawable(requireContext(), R.drawable.divider_bg)?.let {
                itemDecoration.setDrawable(it)
                addItemDecoration(itemDecoration)
            }
        }
    }

    /**
     * Both flags default to false, so a caller names only the block to show and the other is
     * switched off. For example, toggleVisibility(empty = true) shows the empty state and turns
     * off both the title bar and the list.
     */
    private fun toggleVisibility(empty: Boolean = false, content: Boolean = false) {
        binding.viewTitleAdd.root.toggleVisibility(content)
        binding.viewEmptyState.root.toggleVisibility(empty)
        binding.rvItems.toggleVisibility(content)
    }

    /**
     * Reached from both the empty-state button and the title's add link.
     */
    abstract fun onAddClicked()
    abstract fun onBackClicked()
    /**
     * Runs after the adapter receives the items in showContent.
     */
    abstract fun onContent(items: List<T>)
    abstract fun onEditClicked(item: T)
    abstract fun onItemClicked(item: T)
    abstract fun onDeleteClicked(item: T)
    abstract fun onDownloadClicked(item: T)
    /**
     * Reached from the empty-state second button, which is shown only when emptyWithoutRes is
     * non-zero.
     */
    abstract fun onWithoutClicked()
}
