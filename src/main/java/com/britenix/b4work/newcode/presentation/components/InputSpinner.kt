/*
 * Shows a read-only text field that, when tapped, opens an AlertDialog listing the `items` labels,
 * in either single-choice or multi-choice mode. A confirmed choice is written into the field, and
 * in single-choice mode the item-selected listener is also called. Selection state lives in
 * `_selectedItem` and in `multiChoiceSelection`, a flag array indexed in step with `items`.
 * Reassigning `items` resets those flags, so `select(ids)` has to run after `items` is set.
 * Tapping a filled, clearable field runs `clickClear`, which empties the text and the state.
 */
package com.britenix.b4work.newcode.presentation.components

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.extensions.afterTextChanged
import com.britenix.b4work.newcode.presentation.extensions.clickable
import com.britenix.b4work.newcode.presentation.extensions.isNotEmpty
import kotlin.properties.Delegates

class InputSpinner<T : SpinnerItem> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnTouchListener {
    /**
     * An outside view whose focus is dropped on every touch and on clear.
     */
    var view: View? = null
    /**
     * Each assignment passes the list's emptiness to `clickable` and resizes the flags to the new
     * length. It leaves `_selectedItem` untouched.
     */
    var items: List<T> by Delegates.observable(listOf()) { _, _, newValue ->
        clickable(newValue.isNotEmpty())
        resetMultiChoice()
    }
    /**
     * The observer fires on every assignment, even a repeated value. A null value is ignored, so
     * clearing neither calls the listener nor changes the text.
     */
    private var _selectedItem: T? by Delegates.observable(null) { _, _, newValue ->
        newSelectedItem(newValue)
    }
    val selectedItem: T? get() = _selectedItem
    /**
     * Relies on `multiChoiceSelection` being exactly as long as `items`, which `resetMultiChoice`
     * keeps true.
     */
    val selectedItems: List<T> get() = items.filterIndexed { index, _ -> multiChoiceSelection[index] }
    /**
     * Uses `joinToString`'s default separator, so selected labels "A" and "C" become "A, C".
     */
    private val multiChoiceText: String get() = selectedItems.joinToString { (it.label) }

    private fun newSelectedItem(value: T?) {
        if (value != null) {
            onItemSelectedListener?.invoke(value)
            findViewById<TextInputEditText>(R.id.tietText).setText(value.label)
        }
    }

    /**
     * Clears all flags, then flags each item whose id is in `ids`; unknown ids are ignored. If
     * nothing matches, the field shows an empty string. Neither `_selectedItem` nor the listener
     * is touched.
     */
    fun select(ids: List<Int>) {
        resetMultiChoice()
        items.mapIndexed { index, it ->
            if (ids.contains(it.id)) this.multiChoiceSelection[index] = true
        }
        findViewById<TextInputEditText>(R.id.tietText).setText(multiChoiceText)
    }

    fun select(id: Int?) {
        // A null or unmatched id yields null, which `newSelectedItem` ignores, so the previous
        // text stays.
        _selectedItem = items.firstOrNull { id != null && it.id == id }
    }

    private val displayItems: Array<CharSequence>
        get() = items.map { it.label }.toTypedArray()
    private var isMultiChoice = false
    /**
     * Built during construction while `items` is still empty, so it starts with length 0.
     */
    private var multiChoiceSelection = BooleanArray(displayItems.size)
    private fun resetMultiChoice() {
        multiChoiceSelection = BooleanArray(items.size)
    }

    var isClearable = true
    fun isMultiChoice(): Boolean {
        return isMultiChoice
    }

    fun setMultiChoice(isMultiChoice: Boolean) {
        this.isMultiChoice = isMultiChoice
    }

    var inputHint: String
        get() = findViewById<TextInputLayout>(R.id.tilInput).hint.toString()
        set(value) {
            findViewById<TextInputLayout>(R.id.tilInput).hint = value
        }
    var text: String
        get() = findViewById<TextInputEditText>(R.id.tietText).text.toString()
        set(value) {
            findViewById<TextInputEditText>(R.id.tietText).setText(value)
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Reapplied on every draw so that taps reach `onTouch` instead of giving the field focus.
        findViewById<TextInputEditText>(R.id.tietText).isFocusable = false
        findViewById<TextInputEditText>(R.id.tietText).isClickable = true
    }


    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        view?.clearFocus()
        // Only ACTION_UP is consumed (returns true). Other events return false and keep their
        // default handling.
        if (v != null && v.context != null && event != null && event.action == MotionEvent.ACTION_UP) {
            // A tap on the end icon of a filled, clearable field clears it; any other tap opens the picker
            if (!this.isClearable || clickOnDrawable(event)
                || !findViewById<TextInputEditText>(R.id.tietText).isNotEmpty() || onClearClickedListener == null
            ) {
                showDialog()
            } else {
                clickClear()
            }
            return true
        }
        return false
    }

    fun clickClear() {
        val textInput: TextInputEditText = findViewById<TextInputEditText>(R.id.tietText)
        // Clearing the text first triggers `handleTextChange`, which restores the arrow icon
        // before the state is reset and the callback runs.
        clearTextAndFocus(textInput)
        _selectedItem = null
        resetMultiChoice()
        onClearClickedListener?.invoke()
    }

    val inputView: TextInputEditText get() = findViewById<TextInputEditText>(R.id.tietText)
    private var onItemSelectedListener: ((item: T) -> Unit)? = null
    private var onClearClickedListener: (() -> Unit)? = null

    fun onItemSelected(listener: ((item: T) -> Unit)) {
        onItemSelectedListener = listener
    }

    fun onClearClicked(listener: (() -> Unit)) {
        onClearClickedListener = listener
    }


    fun showErrorIfEmpty() {
        if (findViewById<TextInputEditText>(R.id.tietText).text.isNullOrBlank()) {
            findViewById<TextInputLayout>(R.id.tilInput).error = context.getString(
                R.string.profile_error_mandatory_field
            )
        } else {
            findViewById<TextInputLayout>(R.id.tilInput).error = null
        }
    }

    fun onTextChanged(listener: ((str: String) -> Unit)) {
        findViewById<TextInputEditText>(R.id.tietText).afterTextChanged(listener)
    }

    private fun handleTextChange(it: String) {
        if (it.isEmpty()) {
            // Empty text shows the arrow. A filled field shows the close icon when it is clearable
            // and has a clear listener. A filled field that is not clearable shows no icon. A
            // filled field that is clearable but has no listener keeps its current icon.
            findViewById<TextInputLayout>(R.id.tilInput).setEndIconDrawable(R.drawable.ic_arrown_down)
        } else if (onClearClickedListener != null && isClearable) {
            findViewById<TextInputLayout>(R.id.tilInput).setEndIconDrawable(R.drawable.ic_close_spinner)
        } else if (!isClearable) {
            findViewById<TextInputLayout>(R.id.tilInput).setEndIconDrawable(0)
        }
    }

    init {
        // Must run first, since every later `findViewById` looks up views from this layout.
        LayoutInflater.from(context).inflate(R.layout.component_input_spinner, this, true)
        findViewById<TextInputEditText>(R.id.tietText).setOnTouchListener(this)
        findViewById<TextInputEditText>(R.id.tietText).afterTextChanged { handleTextChange(it) }
        clickable(items.isNotEmpty())
    }

    private fun clearTextAndFocus(textInput: TextInputEditText) {
        textInput.text?.clear()
        textInput.clearFocus()
        view?.clearFocus()
    }

    // True when the touch lies left of the right compound drawable
    private fun clickOnDrawable(event: MotionEvent): Boolean {
        val textInput: TextInputEditText = findViewById<TextInputEditText>(R.id.tietText)
        // Index 2 is the right-hand drawable in left, top, right, bottom order. With none set, the
        // result is false.
        val rightDrawable = textInput.compoundDrawables.getOrNull(2) ?: return false
        return event.x < (textInput.width - textInput.compoundDrawables[2].bounds.width())
    }

    private fun showDialog() {
        if (items.isEmpty()) return
        // `indexOf` gives -1 for an item not in the list, which equals INVALID_POSITION, so no row
        // is preselected. Example: with a selected item at index 1 of 3, row 1 opens checked.
        var selectedPosition =
            selectedItem?.let { items.indexOf(selectedItem) } ?: ListView.INVALID_POSITION
        // The dialog edits a copy of the flags, so Cancel or dismissing discards the changes and
        // only OK commits them.
        val tempMultipleChoiceSelection = multiChoiceSelection.copyOf()
        AlertDialog.Builder(context).setCancelable(true).let {
            if (!isMultiChoice) it.setSingleChoiceItems(
                displayItems, selectedPosition
            ) { _, index -> selectedPosition = index }
            else it.setMultiChoiceItems(
                displayItems, tempMultipleChoiceSelection
            ) { _, index, item -> tempMultipleChoiceSelection[index] = item }
        }.setPositiveButton(android.R.string.ok) { _, _ ->
            when {
                isMultiChoice -> {
                    // The copy edited in the dialog becomes the live flag array.
                    multiChoiceSelection = tempMultipleChoiceSelection
                    findViewById<TextInputEditText>(R.id.tietText).setText(multiChoiceText)
                }

                // Picking the already-selected item assigns it again, which calls the listener and
                // rewrites the text.
                selectedPosition > ListView.INVALID_POSITION -> _selectedItem =
                    items[selectedPosition]

                else -> {}
            }
        }.setNegativeButton(android.R.string.cancel) { _, _ -> }.create().show()
    }
}
