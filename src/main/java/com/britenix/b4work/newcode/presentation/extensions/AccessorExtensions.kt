/*
 * Plain top-level functions that each pass their first argument as the receiver of a same-named
 * extension or property, so those can be called in function form; they add no logic of their own.
 */
package com.britenix.b4work.newcode.presentation.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.britenix.b4work.domain.profile.dto.ProfileDto
import com.britenix.b4work.domain.redux.reducers.Branding
import com.britenix.b4work.domain.redux.state.RState

fun getDp(value: Int): Int = value.dp

/**
 * Int.getDp() and getDp(Int) would compile to the same static getDp(int) in this file's class; the
 * JvmName keeps them apart.
 */
@JvmName("getDpOf")
fun Int.getDp(): Int = dp

fun getCompanyId(state: RState): String = state.companyId

/**
 * Same reason as getDpOf: avoids a JVM signature clash with getCompanyId(RState).
 */
@JvmName("getCompanyIdOf")
fun RState.getCompanyId(): String = companyId

fun ProfileDto.getUserName(): String = userName

fun toast(fragment: Fragment, message: String) = fragment.toast(message)

fun isAlive(fragment: Fragment): Boolean = fragment.isAlive()

fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

fun <T> notNull(value: T?): Boolean = value.notNull()

fun getColor(branding: Branding): Int = branding.getColor()

/**
 * The default color comes from Branding.getColor() on each call that omits it, not once.
 */
fun getBrandingButtonBackground(fragment: Fragment, color: Int = Branding.getColor()) =
    fragment.getBrandingButtonBackground(color)

fun changeDrawableStrokeColor(fragment: Fragment) = fragment.changeDrawableStrokeColor()

fun changeDrawableStrokeColorTab(fragment: Fragment, color: Int, drawableId: Int) =
    fragment.changeDrawableStrokeColorTab(color, drawableId)

fun changeDrawableTintColor(fragment: Fragment, color: Int, drawableId: Int) =
    fragment.changeDrawableTintColor(color, drawableId)

fun showSnackbarError(contentView: Fragment, message: String) = contentView.showSnackbarError(message)

/**
 * Overload on Context beside the Fragment one above; the argument's type picks which runs.
 */
fun changeDrawableTintColor(context: Context, color: Int, drawableId: Int) =
    context.changeDrawableTintColor(color, drawableId)

fun getColor(color: String): Int = color.getColor()

fun show(view: View) = view.show()

fun hide(view: View) = view.hide()

fun toggleVisibility(view: View, shouldShow: Boolean) = view.toggleVisibility(shouldShow)

fun clickable(view: View, clickable: Boolean) = view.clickable(clickable)

fun onClick(view: View, func: () -> Unit) = view.onClick(func)

fun formatElapsedTime(time: Long): CharSequence = time.formatElapsedTime()

fun loadContent(webView: WebView, content: String) = webView.loadContent(content)
