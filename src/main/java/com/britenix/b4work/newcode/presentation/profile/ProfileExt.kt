/*
 * Extensions that set up and wire a profile section row through child views with ids tvTitle,
 * tvAction and tvRequired. addOrEdit sets the title and the action label and icon from a completed
 * flag, and shows the required marker. onActionClick later reads that same action label to choose
 * between edit and add, so its result depends on what addOrEdit last wrote.
 */
package com.britenix.b4work.newcode.presentation.profile

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.britenix.b4work.R

fun NestedScrollView.focusOn(view: View) {
    // Scrolls so the view sits 100 px below the top edge, animated over 400 ms; view.top is
    // measured within the view's own parent.
    this.smoothScrollTo(0, view.top - 100, 400)
}

fun View.onActionClick(
    navigateTo: () -> Unit,
    onEditClicked: () -> Unit,
    onAddClicked: () -> Unit,
    addRes: Int = R.string.profile_common_add
) = with(this) {
    this.findViewById<TextView>(R.id.tvAction).setOnClickListener {
        // A completed row has empty text, which never equals the add string, so it goes to edit:
        // addOrEdit(completed = true) sets "", and a click calls onEditClicked.
        if (this.findViewById<TextView>(R.id.tvAction).text != this.context.getString(addRes)) {
            onEditClicked()
        } else {
            onAddClicked()
        }
        // Runs after either callback on every click.
        navigateTo()
    }
}

fun View.addOrEdit(
    titleRes: Int,
    completed: Boolean = false,
    addRes: Int = R.string.profile_common_add,
    required: Boolean = false
) = with(this) {
    this.findViewById<TextView>(R.id.tvTitle).text = context.getString(titleRes)
    this.findViewById<TextView>(R.id.tvAction).text =
        if (!completed) {
            context.getString(addRes)
        } else {
            ""
        }
    // The edit icon goes only in the end (right) slot and only for completed rows; 0 clears any
    // drawable.
    this.findViewById<TextView>(R.id.tvAction).setCompoundDrawablesWithIntrinsicBounds(
        0,
        0,
        if (!completed) {
            0
        } else {
            R.drawable.ic_edit_32
        },
        0
    )
    this.findViewById<TextView>(R.id.tvRequired).visibility = if (!required) View.GONE else View.VISIBLE
}
