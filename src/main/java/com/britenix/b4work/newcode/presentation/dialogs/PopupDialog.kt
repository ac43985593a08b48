/*
 * Shows a full-screen dialog without a title. Its logo, title, subtitle, description and button
 * text are resource ids read from the arguments, each falling back to a default resource when its
 * key is missing. Without arguments it dismisses itself. The subtitle and description are hidden
 * when their text is empty. The rate-us link is shown only when showRate is true and opens the
 * Play Store. Both the confirm button and the close icon dismiss.
 */
package com.britenix.b4work.newcode.presentation.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.britenix.b4work.R
import com.britenix.b4work.newcode.openPlayStore
import com.britenix.b4work.newcode.presentation.extensions.getBrandingButtonBackground
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.onClick
import com.britenix.b4work.newcode.presentation.extensions.show

class PopupDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog window is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: Bundle? = arguments

        if (args != null) {
            // The defaults apply only to bundles that lack a key, since buildArgs always writes
            // every key.
            view.findViewById<ImageView>(R.id.ivLogo)
                .setImageResource(
                    args.getInt(
                        ARG_LOGO_RES,
                        R.drawable.ic_inscription_actives
                    )
                )

            view.findViewById<AppCompatTextView>(R.id.tvTitleTooltip).setText(
                args.getInt(
                    ARG_TITLE,
                    R.string.inscriptions_bottom_popup_title
                )
            )

            view.findViewById<AppCompatTextView>(R.id.tvSubtitle).setText(
                args.getInt(
                    ARG_SUBTITLE,
                    R.string.inscriptions_bottom_popup_subtitle
                )
            )

            // A subtitle resource that resolves to empty text hides the view.
            view.findViewById<TextView>(R.id.tvSubtitle).hideIfEmpty()

            view.findViewById<AppCompatTextView>(R.id.tvDescription).setText(
                args.getInt(
                    ARG_DESCRIPTION,
                    R.string.inscriptions_bottom_popup_desc
                )
            )

            view.findViewById<AppCompatButton>(R.id.btnConfirm).setText(
                args.getInt(
                    ARG_BUTTON_TEXT,
                    R.string.inscriptions_bottom_popup_button
                )
            )

            // Missing or false hides the rate-us link.
            if (args.getBoolean(ARG_SHOW_RATE, false)) {
                view.findViewById<View>(R.id.tvRateUs).show()
            } else {
                view.findViewById<View>(R.id.tvRateUs).hide()
            }

        } else {
            // Execution continues after dismiss, so the description check and the click listeners
            // below still run on the unfilled layout.
            dismiss()
        }

        // This runs after setText, so it checks the resolved description, or the layout's own text
        // when there were no arguments.
        with(view.findViewById<AppCompatTextView>(R.id.tvDescription)) {
            if (this.text.isEmpty()) {
                view.findViewById<View>(R.id.tvDescription).hide()
            } else {
                view.findViewById<View>(R.id.tvDescription).show()
            }
        }

        view.findViewById<View>(R.id.btnConfirm).onClick { dismiss() }
        view.findViewById<View>(R.id.ivClose).onClick { dismiss() }
        view.findViewById<AppCompatButton>(R.id.btnConfirm).setBackground(getBrandingButtonBackground())
        view.findViewById<View>(R.id.tvRateUs).onClick { context.openPlayStore() }

    }

    companion object {

        /**
         * showRate defaults to false, so callers that omit it get no rate-us link.
         */
        fun buildArgs(
            @DrawableRes logoRes: Int,
            @StringRes title: Int,
            @StringRes subtitle: Int,
            @StringRes description: Int,
            @StringRes buttonText: Int,
            showRate: Boolean = false
        ): Bundle {
            return bundleOf(
                ARG_LOGO_RES to logoRes,
                ARG_TITLE to title,
                ARG_SUBTITLE to subtitle,
                ARG_DESCRIPTION to description,
                ARG_BUTTON_TEXT to buttonText,
                ARG_SHOW_RATE to showRate
            )
        }

        private const val ARG_LOGO_RES = "arg:logoRes"
        private const val ARG_TITLE = "arg:title"
        private const val ARG_SUBTITLE = "arg:subtitle"
        private const val ARG_DESCRIPTION = "arg:description"
        private const val ARG_BUTTON_TEXT = "arg:buttonText"
        private const val ARG_SHOW_RATE = "arg:showRate"
    }

}
