/*
 * Wraps the home toolbar layout and passes clicks, title, color and bullet count through to its
 * company selector view via a view binding. The layout is inflated in init, and the binding is
 * created lazily on first use, so it binds to children that are already inflated.
 */
package com.britenix.b4work.newcode.presentation.components.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.britenix.b4work.R
import com.britenix.b4work.databinding.ComponentHomeToolbarBinding

class HomeToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so this binding is meant to be read on the
     * UI thread only.
     */
    val binding: ComponentHomeToolbarBinding by lazy(LazyThreadSafetyMode.NONE) {
        ComponentHomeToolbarBinding.bind(this)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.component_home_toolbar, this, true)
    }

    fun initialize(onActionClick: (() -> Unit) = {}, onNavigationClick: (() -> Unit) = {}) {
        binding.homeToolbarCompanySelector.setOnClickListener { onActionClick() }

    }

    fun showCompanySelector() {
    }

    fun showClose() {
    }

    fun setTitle(title: String?) {
        binding.homeToolbarCompanySelector.title = title
    }

    fun setCompanyColor(color: Int) {
        binding.homeToolbarCompanySelector.color = color
    }

    fun setBulletNumber(number: Int) {
        binding.homeToolbarCompanySelector.bulletNumber = number
    }
}
