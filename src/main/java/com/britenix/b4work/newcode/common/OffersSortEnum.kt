/*
 * Defines the two offer sort orders, each pairing a sort id with a label resource; getNameArray
 * lists the labels in declaration order, RECENT then DISTANCE, so a picker index maps to values().
 */
package com.britenix.b4work.newcode.common

import android.content.Context
import androidx.annotation.StringRes
import com.britenix.b4work.R

enum class OffersSortEnum(
    val id: String,
    @StringRes val nameResId: Int,
) {
    RECENT(
        id = "STATUS_DATE",
        nameResId = R.string.sort_by_most_recent,
    ),
    DISTANCE(
        id = "DISTANCE",
        nameResId = R.string.sort_by_distance,
    );

    fun getDisplayName(context: Context) = context.getString(nameResId)

    companion object {
        @JvmStatic
        fun getNameArray(context: Context): Array<String> =
            values().map { context.getString(it.nameResId) }.toTypedArray()
    }

}
