/*
 * Base for full-screen dialogs with no title. onCreate applies styleId, onCreateView inflates
 * layoutId, and onViewCreated brands the OK button. Subclasses change the look by overriding
 * layoutId and styleId. The protected helpers show errors as a snackbar or a toast.
 */
package com.britenix.b4work.newcode.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.extensions.getBrandingButtonBackground
import com.britenix.b4work.newcode.presentation.extensions.showSnackbarError
import com.britenix.b4work.newcode.presentation.extensions.toast

abstract class BaseSingleDialogFragment : DialogFragment() {

  @LayoutRes
  open val layoutId = R.layout.base_dialog_fragment

  @StyleRes
  open val styleId = R.style.FullScreenDialogFragment

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle only affects the dialog if it runs before the dialog is created, so it is called
    // here rather than later in the lifecycle.
    updateStyle()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val v = inflater.inflate(layoutId, container, false)
    return v
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    brandButton()
  }

  @CallSuper
  open fun brandButton() {
    // The safe calls leave layouts without btn_ok unchanged, and nothing happens when there is no
    // view.
    view?.findViewById<AppCompatButton>(R.id.btn_ok)?.background = getBrandingButtonBackground(this)
  }

  open fun updateStyle() {
    setStyle(STYLE_NO_TITLE, styleId)
  }

  protected fun showGenericDialogError() {
    showSnackbarError(
      contentView = this,
      message = "${getString(R.string.general_server_error_title)}\n${getString(R.string.general_server_error_desc)}"
    )
  }

  protected fun showErrorMsj(msj: String) {
    // When the fragment is detached or its activity is finishing, the message is dropped silently
    // and no toast is shown.
    if (hasContext())
      toast(this, msj)
  }

  private fun hasContext(): Boolean {
    val localContext = this.activity
    // All three conditions must hold: the fragment is added, the activity is non-null, and the
    // activity is not finishing.
    return this.isAdded && localContext != null && !localContext.isFinishing
  }
}
