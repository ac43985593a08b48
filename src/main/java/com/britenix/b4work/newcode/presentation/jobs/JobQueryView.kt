/*
 * A search overlay that inflates fmt_job_query into itself and wires its text field, clear button
 * and history list. Callers open it with showKB and close it with hide or a tap on the overlay.
 * They register submitListener to receive a query from the keyboard's search action or from a
 * history tap, and push history in through searchHistory. Each member looks up its child views by
 * id on every call, so the inflated layout must hold etSearch, ivClear, searchHistoryRecycler,
 * searchInput and vDivider.
 */
package com.britenix.b4work.newcode.presentation.jobs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.extensions.hideKeyboard
import com.britenix.b4work.newcode.presentation.extensions.invisible
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.extensions.showKeyboard
import com.britenix.b4work.newcode.presentation.extensions.toggleVisibility
import kotlin.properties.Delegates

class JobQueryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val searchHistoryAdapter = SearchHistoryAdapter()
    /**
     * Each assignment toggles the recycler's visibility on whether the new list is non-empty, then
     * submits it to the adapter. The callback runs only on assignment, so the recycler keeps its
     * layout state until the first one.
     */
    var searchHistory by Delegates.observable(emptyList<SearchHistoryItem>()) { _, _, v ->
        val searchHistoryRecycler = findViewById<RecyclerView>(R.id.searchHistoryRecycler)
        searchHistoryRecycler.toggleVisibility(v.isNotEmpty())
        searchHistoryAdapter.submitList(v)
    }

    init {
        // Inflating with attachToRoot true makes the views children of this frame, which setup's
        // findViewById calls need, so setup must run after it.
        LayoutInflater.from(context).inflate(R.layout.fmt_job_query, this, true)
        setup()
    }

    private fun setup() {
        val etSearch = findViewById<AppCompatEditText>(R.id.etSearch)
        etSearch.background = null
        // Clicks that reach the frame itself, not a child that handles them, close the overlay.
        setOnClickListener { hide() }
        val ivClear = findViewById<ImageView>(R.id.ivClear)
        // The clear button only empties the text; focus and visibility stay as they are.
        ivClear.setOnClickListener { etSearch.setText("") }
        val searchHistoryRecycler = findViewById<RecyclerView>(R.id.searchHistoryRecycler)
        searchHistoryRecycler.adapter = searchHistoryAdapter
    }

    /**
     * Clearing and then appending leaves the cursor after the given text. show runs before
     * requestFocus because a view that is not visible cannot take focus.
     */
    fun showKB(text: String) {
        clear()
        findViewById<AppCompatEditText>(R.id.etSearch).append(text)
        show()
        findViewById<AppCompatEditText>(R.id.etSearch).requestFocus()
        findViewById<AppCompatEditText>(R.id.etSearch).showKeyboard()
    }

    fun submitListener(func: (query: String) -> Unit) {
        val etSearch = findViewById<AppCompatEditText>(R.id.etSearch)
        // Only IME_ACTION_SEARCH is handled; returning true consumes it, and the field is emptied
        // after func runs. Any other action returns false, so default handling applies.
        // setImeOptions decides which action the keyboard sends.
        etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val text = v.text.toString()
                func(text)
                v.setText("")
                true
            } else false
        }
        // A history tap copies the item's value into the field and calls the same func, but unlike
        // the keyboard path it leaves the text in place. Calling submitListener again replaces
        // both listeners.
        searchHistoryAdapter.onClick {
            etSearch.setText(it.value)
            func(it.value)
        }
    }

    fun onHistoryItemRemoved(listener: (item: SearchHistoryItem) -> Unit) {
        searchHistoryAdapter.onRemove(listener)
    }

    fun setSearchInputBackground(color: Int) {
        findViewById<ConstraintLayout>(R.id.searchInput).setBackgroundColor(color)
    }

    fun showDivider() = findViewById<View>(R.id.vDivider).show()

    fun getText(): String {
        return findViewById<AppCompatEditText>(R.id.etSearch).text.toString()
    }

    /**
     * Focus is cleared before the keyboard is hidden, so the field does not keep input after the
     * overlay goes away.
     */
    fun hide() {
        invisible()
        findViewById<AppCompatEditText>(R.id.etSearch).clearFocus()
        context.hideKeyboard(this)
    }

    fun setText(label: String) {
        findViewById<AppCompatEditText>(R.id.etSearch).setText(label)
    }

    /**
     * Drops focus too, but unlike hide it does not hide the keyboard.
     */
    fun clear() {
        findViewById<AppCompatEditText>(R.id.etSearch).setText("")
        findViewById<AppCompatEditText>(R.id.etSearch).clearFocus()
    }

    fun setImeOptions(imeOption: Int) {
        findViewById<AppCompatEditText>(R.id.etSearch).imeOptions = imeOption
    }
}
