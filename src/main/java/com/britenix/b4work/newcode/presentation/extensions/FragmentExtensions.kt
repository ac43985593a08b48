/*
 * Lets a fragment set up its toolbar, take over back presses, swap child fragments and show
 * toasts, snackbars and alert dialogs, getting the context, view or activity from the fragment
 * itself. Overloads that take a resource id resolve the string and pass it to the text overload.
 * Every dialog helper ends in FragmentActivity.alertDialog, which builds the dialog; the show
 * variants also display it, and the fragment variants yield null when there is no activity. The
 * toolbar and snackbar helpers need the fragment's view to exist.
 */
package com.britenix.b4work.newcode.presentation.extensions

import android.app.AlertDialog
import android.content.res.Resources
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.components.snackbar.AppSnackbar

fun Fragment.setUpToolbar(textId: Int, onBackClicked: (() -> Unit)? = null) {
    setUpToolbar(getText(textId), onBackClicked)
}

fun Fragment.setUpToolbar(text: CharSequence, onBackClicked: (() -> Unit)? = null) {
    // The layout must contain tv_toolbar and iv_back, and view!! throws when called before the
    // view is created or after it is destroyed.
    view!!.findViewById<AppCompatTextView>(R.id.tv_toolbar).text = text
    view!!.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
        // The caller's callback runs first, and navigation up follows only when the activity is an
        // AppCompatActivity.
        onBackClicked?.invoke()
        (activity as? AppCompatActivity)?.onSupportNavigateUp()
    }
}

/**
 * Passing the fragment as lifecycle owner ties the callback to its lifecycle, and it starts
 * enabled, so back presses go to func while the fragment is active.
 */
fun Fragment.onBackPressedCallback(func: () -> Unit) = requireActivity().onBackPressedDispatcher.addCallback(this,
    object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = func.invoke()
    }
)

/**
 * Yields null and shows nothing when the fragment has no context.
 */
fun Fragment.toast(message: String) = context?.let {
    it.toast(message)
}

fun Fragment.replaceFragment(containerViewId: Int, fragment: Fragment) {
    // This uses the child fragment manager, so containerViewId must belong to this fragment's own
    // layout.
    val fragmentTransaction = childFragmentManager.beginTransaction()
    fragmentTransaction.replace(containerViewId, fragment)
    fragmentTransaction.commit()
}

fun Fragment.getDrawable(drawable: Int) =
    ContextCompat.getDrawable(context!!, drawable)

fun Fragment.hideKeyboard() {
    activity?.let { hideKeyboard(it) }
}

fun Fragment.isAlive(): Boolean {
    return activity != null && isAdded
}

/**
 * This reads the display metrics from system resources, not from the fragment's window;
 * windowWidth does the same but is not an extension.
 */
val Fragment.windowHeight
    get() = Resources.getSystem().displayMetrics.heightPixels

val windowWidth
    get() = Resources.getSystem().displayMetrics.widthPixels

fun Fragment.getColor(color: Int): Int {
    return ContextCompat.getColor(context!!, color)
}

/**
 * Replaces any existing arguments with a new bundle filled by args, and returns the same fragment
 * for chaining.
 */
fun <T : Fragment> T.withArgs(args: Bundle.() -> Unit): T {
    arguments = Bundle().apply(args)
    return this
}

fun Fragment.showSnackbarError(message: Int) {
    showSnackbarError(getString(message))
}

fun Fragment.showSnackbarInfo(message: Int) {
    showSnackbarInfo(getString(message))
}

fun Fragment.showSnackbarPositive(message: Int) {
    showSnackbarPositive(getString(message))
}

fun Fragment.showSnackbarPositive(message: String) {
    // requireView throws when the fragment has no view.
    AppSnackbar.makePositive(requireView(), message).show()
}

fun Fragment.showSnackbarError(message: String) {
    AppSnackbar.makeError(requireView(), message).show()
}

fun Fragment.showSnackbarInfo(message: String) {
    AppSnackbar.makeMessage(requireView(), message).show()
}

/**
 * Lets a nullable dialog from Fragment.alertDialog be shown without a null check.
 */
fun AlertDialog?.show() = this?.show()

/**
 * With the defaults, title and message are empty, the buttons read "Ok" and "Cancelar", and the
 * neutral button only dismisses the dialog.
 */
fun Fragment.showAlertDialog(
    title : String = "",
    msg : String = "",
    okText : String = "Ok",
    neutralText : String = "Cancelar",
    neutralClicked : () -> Unit = {},
    positiveClicked : () -> Unit
) =
    this.alertDialog(title, msg, okText, neutralText, neutralClicked, positiveClicked).also { it.show() }


fun Fragment.alertDialog(
    title : String = "",
    msg : String = "",
    okText : String = "Ok",
    neutralText : String = "Cancelar",
    neutralClicked : () -> Unit = {},
    positiveClicked : () -> Unit
) = activity?.alertDialog(title, msg, okText, neutralText, neutralClicked, positiveClicked)

fun FragmentActivity.showAlertDialog(
    title : String = "",
    msg : String = "",
    okText : String = "Ok",
    neutralText : String = "Cancelar",
    neutralClicked : () -> Unit = {},
    positiveClicked : () -> Unit
) = this.alertDialog(title, msg, okText, neutralText, neutralClicked, positiveClicked)?.also { it.show() }

fun FragmentActivity.alertDialog(
    title : String = "",
    msg : String = "",
    okText : String = "Ok",
    neutralText : String = "Cancelar",
    neutralClicked : () -> Unit = {},
    positiveClicked : () -> Unit
) =  let {
    // The activity itself is the builder's context.
    AlertDialog.Builder(it).let { builder ->
        builder.setTitle(title)
        builder.setMessage(msg)
        // Each button runs its callback before it dismisses the dialog.
        builder.setPositiveButton(okText) { di, _ -> positiveClicked.invoke(); di.dismiss() }
        builder.setNeutralButton(neutralText) { di, _ -> neutralClicked.invoke(); di.dismiss() }
        builder.create()
    }
}
