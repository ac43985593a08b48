/*
 * Builds on the single dialog with a two-button layout. onViewCreated first runs the base setup,
 * then wires the clicks, applies branding, and finally calls the subclass's setDimens, in that
 * order. By default every button, including close, just dismisses. Subclasses fill in the texts
 * through setupView.
 */
package com.britenix.b4work.newcode.presentation.base

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.britenix.b4work.R
import com.britenix.b4work.domain.redux.reducers.Branding
import com.britenix.b4work.newcode.presentation.extensions.changeDrawableStrokeColor
import com.britenix.b4work.newcode.presentation.extensions.getBrandingButtonBackground
import com.britenix.b4work.newcode.presentation.extensions.getColor

abstract class BaseTwoButtonDialogFragment : BaseSingleDialogFragment() {

  @LayoutRes
  override val layoutId = R.layout.base_dialog_2buttons

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    onClickHandler()
    setBranding()
    setDimens()
  }

  open fun onClickHandler() {
    // These lookups use view!!, so they must only run while the view exists, between onViewCreated
    // and onDestroyView.
    view!!.findViewById<AppCompatButton>(R.id.btn_one).setOnClickListener { onBtnOneClicked() }
    view!!.findViewById<AppCompatButton>(R.id.btn_two).setOnClickListener { onBtnTwoClicked() }
    view!!.findViewById<ImageView>(R.id.ivTwoButtonDialogClose).setOnClickListener { onCancelClicked() }
  }

  open fun onBtnOneClicked() = dismiss()
  open fun onCancelClicked() = dismiss()
  open fun onBtnTwoClicked() = dismiss()

  open fun setBranding() {
    // btn_one gets the filled brand background. btn_two keeps an outline with a brand-coloured
    // stroke and brand-coloured text.
    view!!.findViewById<AppCompatButton>(R.id.btn_one).background = getBrandingButtonBackground(this)
    view!!.findViewById<AppCompatButton>(R.id.btn_two).background = changeDrawableStrokeColor(this)
    view!!.findViewById<AppCompatButton>(R.id.btn_two).setTextColor(getColor(Branding))
  }

  /**
   * The negative label goes on btn_one and the call to action on btn_two. For example,
   * setupView(img, "Title", cta = "OK") leaves tv_h2 empty, puts the general_cancel text on
   * btn_one, and "OK" on btn_two. Call this only after the view exists.
   */
  open fun setupView(
      image: Int,
      title: String,
      desc: String = "",
      cta: String,
      negative: String = getString(R.string.general_cancel)
  ) {
    view!!.findViewById<ImageView>(R.id.iv_logo).setImageResource(image)
    view!!.findViewById<AppCompatTextView>(R.id.tv_h1).text = title
    view!!.findViewById<AppCompatTextView>(R.id.tv_h2).text = desc
    view!!.findViewById<AppCompatButton>(R.id.btn_one).text = negative
    view!!.findViewById<AppCompatButton>(R.id.btn_two).text = cta
  }

  /**
   * Called last in onViewCreated, after the clicks and branding are set up.
   */
  abstract fun setDimens()
}
