/*
 * A section that shows a RecyclerView with a "see more" toggle under it. initializeAdapter sets
 * the list, the item threshold and the toggle click handler. If no callback is given, it hides the
 * toggle. updateAdapter later shows the toggle only when the reported item count is above
 * maxItems. Each click swaps the toggle's label and icon, calls the callback and flips collapsed.
 * The callback is what changes the list's contents.
 */
package com.britenix.b4work.newcode.presentation.components.expandable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.britenix.b4work.R
import com.britenix.b4work.databinding.ViewSectionExpandableBinding
import com.britenix.b4work.newcode.presentation.common.DividerItemDecoration
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.show

@Suppress("MagicNumber")
class ExpandableRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The lazy delegate delays bind until the first access. That access happens after init has
     * inflated the layout into this view. LazyThreadSafetyMode.NONE means it must only be used on
     * the UI thread.
     */
    private val binding: ViewSectionExpandableBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewSectionExpandableBinding.bind(this)
    }

    /**
     * The largest item count that keeps the toggle hidden. initializeAdapter overwrites it.
     */
    private var maxItems = 2

    init {
        LayoutInflater.from(context).inflate(R.layout.view_section_expandable, this, true)
    }

    /**
     * When true, the toggle shows its "see more" label, and the next click switches it to "see
     * less".
     */
    private var collapsed = true

    fun initializeAdapter(
        adapter: RecyclerView.Adapter<*>,
        maxItems: Int = 2,
        onSeeMore: (() -> Unit)? = null,
    ) {
        this.maxItems = maxItems
        binding.rvSection.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        onSeeMore?.let { clickSeeMore ->
            onSeeMoreClicked(clickSeeMore)
            // With no count given, the default of 0 hides the toggle for any non-negative maxItems
            // until updateAdapter reports the real count.
            setupSeeMoreVisibility()
        } ?: kotlin.run {
            binding.seeMoreSection.root.hide()
        }
    }

    fun updateAdapter(items: Int) {
        setupSeeMoreVisibility(items)
    }

    private fun applyDecoration() {
        binding.rvSection.apply {
            val decoration = DividerItemDecoration(
                context,
                LinearLayoutManager.VERTICAL,
                false,
            )

            // The divider is only added if the drawable resolves.
            ContextCompat.getDrawable(context, R.drawable.divider_bg)?.let {
                decoration.setDrawable(it)
                addItemDecoration(decoration)
            }
        }
    }

    private fun setupSeeMoreVisibility(items: Int = 0) {
        // With maxItems 2, counts 0 to 2 hide the toggle and 3 or more show it. A negative count
        // also shows it.
        if (items >= 0 && items <= maxItems) {
            binding.seeMoreSection.root.hide()
        } else {
            binding.seeMoreSection.root.show()
        }
    }

    private fun onSeeMoreClicked(clickSeeMore: () -> Unit) {
        binding.seeMoreSection.root.setOnClickListener {
            binding.seeMoreSection.root.apply {
                if (collapsed) {
                    text = context.getString(R.string.profile_common_see_less)
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.layer_see_less, 0, 0, 0)
                    // The callback runs before collapsed is flipped, so during the call the field
                    // still holds the state from before the click.
                    clickSeeMore()
                } else {
                    text = context.getString(R.string.profile_common_see_more)
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.layer_see_more, 0, 0, 0)
                    clickSeeMore()
                }
            }
            collapsed = !collapsed
        }
    }
}
