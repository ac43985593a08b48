/*
 * Maps a stored header color string to a resolved color int by comparing it with the same string
 * resources the picker sheet returns.
 */
package com.britenix.b4work.newcode.presentation.profile.full.header

import android.content.Context

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.britenix.b4work.R

object HeaderColorHelper {

    @ColorInt
    fun hexToColor(context: Context, hexColor: String?): Int {
        // Branches are checked top to bottom with equals against each resource string. Null, the
        // default string and any unknown value fall to else and give ds_header_default. Example:
        // the ds_header_pink string gives the ds_header_pink color.
        return ContextCompat.getColor(
            context,
            when (hexColor) {
                context.getString(R.string.ds_header_grey) -> R.color.ds_header_grey
                context.getString(R.string.ds_header_green) -> R.color.ds_header_green
                context.getString(R.string.ds_header_blue) -> R.color.ds_header_blue
                context.getString(R.string.ds_header_dark_blue) -> R.color.ds_header_dark_blue
                context.getString(R.string.ds_header_purple) -> R.color.ds_header_purple
                context.getString(R.string.ds_header_pink) -> R.color.ds_header_pink
                context.getString(R.string.ds_header_red) -> R.color.ds_header_red
                context.getString(R.string.ds_header_orange) -> R.color.ds_header_orange
                context.getString(R.string.ds_header_yellow) -> R.color.ds_header_yellow
                else -> R.color.ds_header_default
            }
        )
    }
}
