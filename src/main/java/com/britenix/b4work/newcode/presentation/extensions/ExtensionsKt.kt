/*
 * Extension helpers for views, text, keyboard, web content and time formatting, shared across the
 * presentation layer. Most are stateless one-call wrappers over Android, Picasso or coroutine
 * APIs. The main exception is the expandable-text pair of makeTextViewResizable functions with
 * getSpannedText and makeBodyClickable. They wait for a layout pass and then measure lines. They
 * cut the text and append a tappable label. Each tap resets the full text and registers a fresh
 * layout listener. The dp-based size and margin setters all convert through the system display
 * density.
 */
package com.britenix.b4work.newcode.presentation.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.newcode.presentation.components.spannable.ClickableSpan
import com.squareup.picasso.Picasso
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

/**
 * Blank URLs leave the image view untouched; fit() makes Picasso wait until the view has a
 * measured size, and centerInside scales the image down to fit while keeping its aspect ratio.
 */
fun ImageView.loadUrl(url: String) {
    if (url.isNotBlank()) {
        Picasso.get().load(url).fit().centerInside().into(this)
    }
}

/**
 * Function to create a send channel.
 *
 * @param block lambda to be run on each transmission.
 */
fun <T> CoroutineScope.sendChannel(block: suspend (T) -> Unit): SendChannel<T> {
    // An unbuffered channel is a rendezvous, so each send suspends until the consumer loop takes
    // the item and block runs on items one at a time, in order; the loop ends when the channel is
    // closed and the consumer is cancelled with the scope.
    val channel = Channel<T>()
    launch {
        for (item in channel) {
            block(item)
        }
    }
    return channel
}

/**
 * Sums the top offsets up the parent chain until the parent is the root view; for example, top 10
 * inside a container at top 200 directly under the root gives 210. Every parent on the way must be
 * a View.
 */
fun View.getRelativeTop(): Int =
    if (parent == rootView) top
    else {
        top + (parent as View).getRelativeTop()
    }

/**
 * Posting defers the scroll until after the pending layout pass, so the view's top values are
 * measured rather than zero.
 */
fun NestedScrollView.scrollToViewTop(view: View) =
    view.post {
        this.smoothScrollTo(0, view.getRelativeTop())
    }

/**
 * Extension function to inflate a view.
 */
fun ViewGroup.inflate(
    @LayoutRes layoutRes: Int,
    attachToRoot: Boolean = false
): View = LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/**
 * Format UTC epoch times in seconds to shorthand relative time, e.g. "14 min. ago".
 *
 * Dates older than a week are displayed as a short date, e.g. "11 Nov.".
 */
fun Long.formatElapsedTime(): CharSequence {

    // Compares milliseconds elapsed since the epoch-seconds value against one week: 14 minutes ago
    // gives 840000 ms, which picks minute resolution; anything older picks week resolution, which
    // DateUtils renders as a date.
    val lapse = if ((this * 1000).before(System.currentTimeMillis()) < DateUtils.WEEK_IN_MILLIS) DateUtils.MINUTE_IN_MILLIS else DateUtils.WEEK_IN_MILLIS

    return formatElapsedTime(lapse)
}

private fun Long.formatElapsedTime(lapse: Long): CharSequence {

    val epoch = this

    val resolution = DateUtils.FORMAT_ABBREV_RELATIVE

    // The lapse argument is DateUtils' minimum resolution, and FORMAT_ABBREV_RELATIVE yields the
    // abbreviated forms such as "min.".
    return DateUtils.getRelativeTimeSpanString(
        epoch * 1000L,
        System.currentTimeMillis(),
        lapse,
        resolution
    )
}

/**
 * Returns the argument minus the receiver, so a.before(b) is how far b lies after a, in whatever
 * unit both share.
 */
infix fun Long.before(endEpoch: Long) = endEpoch - this

fun Context.toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()


/**
 * Checks if text is blank
 *
 * @return is empty
 */
val EditText.isEmpty
    get() = text.isBlank()

/**
 * Checks if text is not blank
 *
 * @return is not empty
 */
val EditText.isNotEmpty
    get() = text.isNotBlank()


/*
* Get the string value from editText.text
* */
val EditText.string
    get() = text.toString()

fun EditText.addRightDrawableWithClickListener(@DrawableRes icon: Int, func: () -> Unit) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon, 0)
    setRightClickedListener(func)
}

fun EditText.setRightClickedListener(func: () -> Unit) {
    // Index 2 of compoundDrawables is the right drawable, so one must be set or the lookup fails;
    // with width 300 and a 48 px icon, releases at x of 252 or more count.
    this.setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP &&
            event.x >= this.width - this.compoundDrawables[2].bounds.width()
        ) {
            func()
        }
        // Returning false leaves the event unconsumed, so the EditText still handles focus and
        // cursor placement.
        return@setOnTouchListener false
    }
}

fun String.toHtml() = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)

fun String.muliBoldSpan(value: String): SpannableString {
    return SpannableString(this).muliBoldSpan(value)
}

fun SpannableString.muliBoldSpan(value: String): SpannableString {
    // Only the first occurrence of value is styled; when it is absent the string comes back
    // unchanged.
    val startIndex = indexOf(value)
    if (startIndex >= 0) {
        return muliBoldSpan(startIndex, startIndex + value.length)
    }
    return this
}

fun String.muliBoldSpan(startIndex: Int, endIndex: Int): SpannableString {
    return SpannableString(this).muliBoldSpan(startIndex, endIndex)
}

fun SpannableString.muliBoldSpan(startIndex: Int, endIndex: Int): SpannableString {
    // Mutates the receiver and returns the same instance, applying a TypefaceSpan by family name
    // over the half-open range from startIndex to endIndex.
    setSpan(
        TypefaceSpan("muli_bold"),
        startIndex,
        endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

fun TextView.makeTextViewResizable(
        message: CharSequence,
        expandText: String,
        contractText: String,
        lines: Int = 2,
        onClick: (() -> Unit)? = null
) {

    text = message

    // Toggles on the maxLines the tapped label was built with: a negative count means the text is
    // expanded, so it collapses to lines with expandText; otherwise it expands with -1 and
    // contractText. With lines = 2, taps go 2 → -1 → 2.
    fun expandOrContract(
            textView: TextView,
            currentLines: Int
    ) {
        if (currentLines < 0) {
            textView.makeTextViewResizable(message, lines, expandText,
                    ::expandOrContract, onClick)
        } else {
            textView.makeTextViewResizable(message, -1, contractText,
                    ::expandOrContract, onClick)
        }
    }

    makeTextViewResizable(message, lines, expandText, ::expandOrContract, onClick)

}

private fun TextView.makeTextViewResizable(
        message: CharSequence,
        maxLines: Int,
        clickableText: String,
        expandOrContract: (TextView, Int) -> Unit,
        onClick: (() -> Unit)? = null
) {
    // LinkMovementMethod is needed for the ClickableSpans set below to receive taps.
    movementMethod = LinkMovementMethod.getInstance()

    val body = message
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {

            // Before the first measure the layout is null; returning keeps the listener registered
            // until a pass produces one.
            if (layout == null) return

            // Removing the listener first makes the cut run once per call, because setting text
            // below triggers another layout.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            // Text that already fits in the given lines is shown whole, with no label.
            if (maxLines > 0 && layout.lineCount <= maxLines) {
                if (onClick != null) this@makeTextViewResizable.text =
                        SpannableString(body).also { makeBodyClickable(it, onClick, clickableText, it.length) }
                return
            }
            // Line counts here come from the full message, since text was set to the body before
            // this listener ran.
            val text: Spannable = this@makeTextViewResizable.getSpannedText(
                    body,
                    maxLines,
                    clickableText
            )

            if (onClick != null) {
                makeBodyClickable(text, onClick, clickableText)
            }
            // On tap, restores the full body and hands control to expandOrContract, which
            // registers a new listener that measures the restored text.
            val clickableSpan = com.britenix.b4work.newcode.presentation.components.spannable.ClickableSpan {
                // Reassigning the same layout params requests a new layout pass, so the freshly
                // registered listener fires.
                layoutParams = layoutParams
                setText(body, TextView.BufferType.SPANNABLE)
                invalidate()
                expandOrContract(this@makeTextViewResizable, maxLines)
            }
            // The label sits at the end, so lastIndexOf targets the appended label even if the
            // body contains the same word.
            text.setSpan(
                    clickableSpan,
                    text.lastIndexOf(clickableText),
                    text.lastIndexOf(clickableText) + clickableText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this@makeTextViewResizable.text = text
        }
    })
}

private fun makeBodyClickable(
        hyperText: Spannable,
        handleClick: () -> Unit,
        clickableText: String,
        end: Int = hyperText.lastIndexOf(clickableText)
) {
    // Overriding updateDrawState without calling the base method keeps the body's normal color and
    // removes the link underline.
    val clickableSpan: android.text.style.ClickableSpan = object : android.text.style.ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            handleClick()
        }
    }

    // Covers the body from its start to the label (or to end), so body taps call onClick while
    // the label toggles.
    hyperText.setSpan(
            clickableSpan,
            0,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

private fun TextView.getSpannedText(
        message: CharSequence,
        maxLines: Int,
        clickableText: String
): Spannable {

    // A maxLines of 0 ends at the first line; a count from 1 to the line count ends at that line;
    // a negative or larger count ends at the last line.
    val lineEnd: Int = when {
        maxLines == 0 -> layout.getLineEnd(0)
        maxLines in 1..lineCount -> layout.getLineEnd(maxLines - 1)
        else ->
            layout.getLineEnd(layout.lineCount - 1)
    }
    val originalText = message


    // In the expanded case the text is kept whole up to the last line end, with a space and the
    // label appended.
    return if (maxLines < 0) {
        SpannableStringBuilder(originalText).delete(lineEnd, originalText.length)
                .append(" $clickableText")
    } else {
        SpannableStringBuilder(originalText).delete(
                (lineEnd - (clickableText.length + 2)).coerceAtLeast(0),
                originalText.length
        )
                .append("\u2026 $clickableText")
    }
}

/**
 * With adjustWidth, the wide viewport and overview mode zoom the page out to fit the view width,
 * and zoom controls let the user zoom back in; JavaScript is enabled either way.
 */
fun WebView.applyDefaultSettings(client: WebViewClient, adjustWidth: Boolean = false) {
    if (adjustWidth) {
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.builtInZoomControls = true
        settings.setSupportZoom(true)
    }

    webViewClient = client
    settings.javaScriptEnabled = true
}

fun WebView.loadContent(content: String) {
    // Loads the string as UTF-8 HTML with no base URL and no history URL.
    loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
}

/**
 * The layout manager must be a LinearLayoutManager or a subclass; an empty list gives
 * RecyclerView.NO_POSITION.
 */
val RecyclerView.lastVisibleItemPosition: Int
    get() = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

fun View.toBitmap(): Bitmap {
    // The view must already be laid out, since Bitmap.createBitmap rejects a zero width or height.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    draw(canvas)
    return bitmap
}

/**
 * @param height height in dp
 */
fun View.setHeight(height: Int) {
    // The view needs existing layout params; the reassignment requests a relayout. Conversion
    // truncates, so 10 dp at density 2.75 becomes 27 px.
    val params = layoutParams
    params.height = height.dp
    layoutParams = params
}

/*
 * @param height height in dp pixels
 */
fun View.setViewSize(width: Int, height: Int) {
    val params = layoutParams
    params.width = width.dp
    params.height = height.dp
    layoutParams = params
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.showOrHide() {
    // Any state other than VISIBLE, including INVISIBLE, counts as hidden here, so an INVISIBLE
    // view becomes VISIBLE.
    if (isVisible()) hide() else show()
}

fun View.showOrHide(show: Boolean) {
    if (show) show() else hide()
}

fun View.toggleVisibility(shouldShow: Boolean) {
    if (shouldShow) show() else hide()
}

/*
* Verify if current view is visible
* */
fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}

fun View.hide() {
    this.visibility = View.GONE
}


fun View.clickable(clickable: Boolean) {
    this.isClickable = clickable
    // Setting isEnabled as well makes the view draw its disabled state, not just ignore clicks.
    this.isEnabled = clickable
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun Activity.hideKeyboard() {
    // With no focused view, a new unattached View is passed in its place.
    hideKeyboard(currentFocus ?: View(this))
}

fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Setting up spec margin
 * @param top in dp.
 * @param right in dp.
 * @param bottom in dp.
 * @param left in dp.
 */
fun View.setMargin(top: Int, right: Int, bottom: Int, left: Int) {
    // Existing params must be LinearLayoutCompat.LayoutParams, or the cast fails; right and left
    // map to end and start margins, so they swap under right-to-left layout.
    val params = if (this.layoutParams != null) this.layoutParams as LinearLayoutCompat.LayoutParams else
        LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
    params.topMargin = top.dp
    params.marginEnd = right.dp
    params.bottomMargin = bottom.dp
    params.marginStart = left.dp
    this.layoutParams = params
}

fun Context.getPxFromDp(@DimenRes resId: Int): Int {
    return this.resources.getDimensionPixelSize(resId)
}

fun Context.hideKeyboard(view: View) {
    val imm = getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.fetchColor(@ColorRes id: Int) = ContextCompat.getColor(this, id)

/**
 * Hashes the UTF-8 bytes with the named MessageDigest algorithm and returns uppercase hex. An
 * unknown algorithm name makes getInstance throw.
 */
fun String.encrypt(algorithm: String = "MD5"): String {
    val sb = StringBuilder()
    MessageDigest
        .getInstance(algorithm)
        .digest(this.toByteArray())
        .forEach {
            val hex = it.toInt()
            // Masking with 0x0F after the sign-extending shift keeps negative bytes in range: byte
            // -1 gives nibbles 15 and 15, so "FF".
            val i: Int = hex shr 4 and 0x0F
            val j: Int = hex and 0x0F
            sb.append("0123456789ABCDEF"[i])
            sb.append("0123456789ABCDEF"[j])
        }
    return sb.toString()
}

/**
 * Return the pixel value of a dp value.
 *
 * @return Int value
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Return the dp value of a pixel value.
 *
 * @return Int value
 */
val Int.px: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Return the [RecyclerView.ViewHolder] string associated from a string resource.
 */
fun RecyclerView.ViewHolder.getString(@StringRes resource: Int) = itemView.context.getString(resource)


/**
 * Return the [RecyclerView.ViewHolder] color associated from a resource color.
 */
fun RecyclerView.ViewHolder.getColor(@ColorRes resource: Int) =
    ContextCompat.getColor(itemView.context, resource)

/**
 * Return the [CharSequence] bold from [String]
 */
fun String.bold(): SpannableStringBuilder {
    return setBold(0, this.length)
}

/**
 * Return the [CharSequence] bold from [String]
 */
fun String.setBold(first: Int, second: Int): SpannableStringBuilder {
    // Spans the half-open range from first to second with bold style.
    val str = SpannableStringBuilder(this)

    str.setSpan(
        StyleSpan(Typeface.BOLD),
        first,
        second,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return str
}

/**
 * Set bold in keywords from text
 * @param text text to format
 * @param keywords words to set in bold
 * @return SpannableStringBuilder
 */
fun setBoldKeywords(text: String, keywords: Array<String>): SpannableStringBuilder {
    val spannable = SpannableStringBuilder(text)
    for (str in keywords) {
        // Case-insensitive match; only each keyword's first occurrence is bolded.
        val start = text.indexOf(str, 0, true)
        // Keywords missing from the text are skipped
        if (start < 0) continue
        val end = str.length + start
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
    }
    return spannable
}

/**
 * Get the color int
 * @param color int resource
 * @return color int
 */
fun Activity.getColorTint(color: Int): Int = ContextCompat.getColor(this, color)

fun <T> T?.notNull(): Boolean {
    return this != null
}

/**
 * The JvmName avoids a JVM signature clash with the isNotEmpty property getter. This version
 * counts whitespace as text, so "  " is false for the property but true here.
 */
@JvmName("isNotEmptyText")
fun EditText.isNotEmpty(): Boolean = !text.isNullOrEmpty()

/**
 * The JvmName avoids a clash with the getter of the string property, which compiles to the same
 * JVM name.
 */
@JvmName("getStringText")
fun EditText.getString(): String = text.toString()
