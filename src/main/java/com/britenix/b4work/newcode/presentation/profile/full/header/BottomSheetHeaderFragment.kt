/*
 * Shows a bottom sheet of header color choices, marks the one passed in under ARG_HEX, and reports
 * a tap back to the target fragment. onViewCreated first draws the selection marks and then wires
 * each row. A tap goes through resultAndDismiss, which packs the chosen color string (or null for
 * the default row) into an Intent under KEY. It then calls the target's onActivityResult with
 * REQUEST_CODE and RESULT_OK and closes the sheet.
 */
package com.britenix.b4work.newcode.presentation.profile.full.header

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.britenix.b4work.R
import com.britenix.b4work.databinding.DialogBottomSheetHeaderBinding
import com.britenix.b4work.newcode.extension.viewBinding

class BottomSheetHeaderFragment : BottomSheetDialogFragment() {

    /**
     * Binds to the view returned by onCreateView rather than inflating its own, so it can be read
     * only from onViewCreated on, while that view exists.
     */
    private val binding: DialogBottomSheetHeaderBinding by viewBinding(DialogBottomSheetHeaderBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before the dialog is built, so the bottom sheet theme applies;
        // setStyle has no effect once the dialog exists.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.dialog_bottom_sheet_header,
            container
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the caller's current color from the arguments. With no arguments or no ARG_HEX
        // entry this is null, and every row keeps its plain drawable, because null never equals a
        // resource string.
        setSelectedColor(hexColor = arguments?.getString(ARG_HEX))

        binding.apply {
            // The default row sends null instead of a string, so the caller reads null under KEY.
            tvHeaderDefault.setOnClickListener {
                resultAndDismiss(null)
            }
            tvHeaderGrey.setOnClickListener {
                resultAndDismiss(getString(R.string.ds_header_grey))
            }
            tvHeaderGreen.setOnClickListener {
                resultAndDismiss(getString(R.string.ds_header_green))
            }
            tvHeaderBlue.setOnClickListener {
                resultAndDismiss(getString(R.string.ds_header_blue))
            }
            tvHeaderDarkBlue.setOnClickListener {
                resultAndDismiss(getString(R.string.ds_header_dark_blue))
            }
            tvHeaderPurple.setOnClickListener {
                resultAndDismiss(getString(R.string.ds_header_purple))
            }
            tvHeaderPink.setOnClickListener {
                resultAndDismiss(getString(R.string.ds_header_pink))
            }
            tvHeaderRed.setOnClickListener {
                resultAndDismiss(getString(R.string.ds_header_red))
            }
            tvHeaderOrange.setOnClickListener {
                resultAndDismiss(getString(R.string.ds_header_orange))
            }
            tvHeaderYellow.setOnClickListener {
                resultAndDismiss(getString(R.string.ds_header_yellow))
            }
        }
    }

    /**
     * Gives each row's right-hand compound drawable its selected variant when hexColor equals that
     * row's string resource, and the plain variant otherwise; the zeros leave the other sides
     * empty. Example: hexColor equal to ds_header_red gives tvHeaderRed
     * bg_header_color_red_selected and every other row its plain drawable.
     */
    private fun setSelectedColor(hexColor: String?) {
        binding.apply {
            tvHeaderDefault.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (hexColor == getString(R.string.ds_header_default)) R.drawable.bg_header_color_default_selected
                else R.drawable.bg_header_color_default,
                0
            )
            tvHeaderGrey.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (hexColor == getString(R.string.ds_header_grey)) R.drawable.bg_header_color_grey_selected
                else R.drawable.bg_header_color_grey,
                0
            )
            tvHeaderGreen.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (hexColor == getString(R.string.ds_header_green)) R.drawable.bg_header_color_green_selected
                else R.drawable.bg_header_color_green,
                0
            )
            tvHeaderBlue.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (hexColor == getString(R.string.ds_header_blue)) R.drawable.bg_header_color_blue_selected
                else R.drawable.bg_header_color_blue,
                0
            )
            tvHeaderDarkBlue.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (hexColor == getString(R.string.ds_header_dark_blue)) R.drawable.bg_header_color_dark_blue_selected
                else R.drawable.bg_header_color_dark_blue,
                0
            )
            tvHeaderPurple.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (hexColor == getString(R.string.ds_header_purple)) R.drawable.bg_header_color_purple_selected
                else R.drawable.bg_header_color_purple,
                0
            )
            tvHeaderPink.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (hexColor == getString(R.string.ds_header_pink)) R.drawable.bg_header_color_pink_selected
                else R.drawable.bg_header_color_pink,
                0
            )
            tvHeaderRed.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (hexColor == getString(R.string.ds_header_red)) R.drawable.bg_header_color_red_selected
                else R.drawable.bg_header_color_red,
                0
            )
            tvHeaderOrange.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (hexColor == getString(R.string.ds_header_orange)) R.drawable.bg_header_color_orange_selected
                else R.drawable.bg_header_color_orange,
                0
            )
            tvHeaderYellow.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (hexColor == getString(R.string.ds_header_yellow)) R.drawable.bg_header_color_yellow_selected
                else R.drawable.bg_header_color_yellow,
                0
            )
        }
    }

    /**
     * Only a caller set as target fragment gets the result; without one, the sheet just closes and
     * the choice goes nowhere. The result is delivered synchronously, before dismiss runs.
     */
    private fun resultAndDismiss(hexColor: String?) {
        val caller = targetFragment
        if (caller != null) {
            val data = Intent().apply {
                putExtra(KEY, hexColor)
            }
            caller.onActivityResult(
                REQUEST_CODE,
                Activity.RESULT_OK,
                data
            )
        }
        dismiss()
    }

    /**
     * KEY is the Intent extra name for the result, REQUEST_CODE lets the target's onActivityResult
     * tell this result apart, and ARG_HEX is the argument key for the current color.
     */
    companion object {
        const val TAG = "tag:bottomSheetHeaderFragment"
        const val KEY = "key:bottomSheetHeaderFragment"
        const val REQUEST_CODE = 851
        const val ARG_HEX = "arg:hexColor"
    }

}
