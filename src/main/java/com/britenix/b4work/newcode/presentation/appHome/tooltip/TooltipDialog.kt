/*
 * Shows a floating tooltip dialog whose title, description, toolbar title and toolbar color come
 * from the bundle built by buildArgs, with resource fallbacks. The presenter is resolved from Koin
 * with this dialog as its parameter, and setPresenterUi then attaches the dialog as its ui.
 * Closing through the toolbar action tells the presenter the tooltip was seen, dismisses the
 * dialog and opens the channel selector.
 */
package com.britenix.b4work.newcode.presentation.appHome.tooltip

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.britenix.b4work.R
import com.britenix.b4work.newcode.navigateSafe
import com.britenix.b4work.newcode.presentation.appHome.channels.ChannelSelectorFragment
import com.britenix.b4work.newcode.presentation.base.BasePDialogFragment
import com.britenix.b4work.newcode.presentation.components.home.HomeToolbar
import com.britenix.b4work.newcode.presentation.extensions.getColor

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class TooltipDialog : BasePDialogFragment<TooltipPresenter>(), TooltipPresenter.Contract {

    companion object {

        private const val ARG_TOOLBAR_TITLE = "arg:titleToolbar"
        private const val ARG_COLOR = "arg:color"
        private const val ARG_TITLE_RES = "arg:titleRes"
        private const val ARG_DESCRIPTION = "arg:description"

        /**
         * These keys must match the ones read in onViewCreated; titleRes is passed to setText as a
         * string resource id, and color goes to setCompanyColor.
         */
        fun buildArgs(toolbarTitle: String, color: Int, titleRes: Int, description: String): Bundle {
            return bundleOf(
                    ARG_TOOLBAR_TITLE to toolbarTitle,
                    ARG_COLOR to color,
                    ARG_TITLE_RES to titleRes,
                    ARG_DESCRIPTION to description
            )
        }

    }


    override val layoutId = R.layout.dlg_tooltip
    override val styleId: Int = R.style.FloatingDialog

    override fun iniPresenter() {
        // Resolved from the root scope, with this dialog passed as the Contract argument of the
        // TooltipPresenter constructor.
        presenter = getKoin().scopeRegistry.rootScope.get(TooltipPresenter::class) { parametersOf(this) }
    }

    override fun setPresenterUi() {
        presenter.ui = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so the resource fallback here, and for the
        // color below, applies only when there are no arguments at all.
        requireView().findViewById<TextView>(R.id.tvTitleTooltip).setText(
            arguments?.getInt(ARG_TITLE_RES) ?: R.string.tooltip_title
        )
        // getString returns null for a missing key, so this fallback covers both a missing bundle
        // and a missing description.
        requireView().findViewById<TextView>(R.id.tvDescTooltip).text =
            arguments?.getString(ARG_DESCRIPTION) ?: getString(R.string.bind_tooltip_desc)
        requireView().findViewById<HomeToolbar>(R.id.homeToolbar).initialize(onActionClick = {
            close()
        })
        requireView().findViewById<HomeToolbar>(R.id.homeToolbar).setTitle(arguments?.getString(ARG_TOOLBAR_TITLE) ?: "Canales")
        requireView().findViewById<HomeToolbar>(R.id.homeToolbar).setCompanyColor(
            arguments?.getInt(ARG_COLOR) ?: getColor(R.color.b4work_color)
        )
    }

    /**
     * The seen action is dispatched before dismissing, and navigation then goes through
     * navigateSafe with the channel selector built from argument 2.
     */
    private fun close() {
        presenter.onTooltipSeen()
        dismiss()
        findNavController().navigateSafe(
            R.id.open_channels_tooltip_action,
            ChannelSelectorFragment.buildArgs(2)
        )
    }

}
