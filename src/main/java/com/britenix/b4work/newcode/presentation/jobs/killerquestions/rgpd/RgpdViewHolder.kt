/*
 * A fragment that lists a company's RGPD content and holds a Next button. The button is enabled
 * only when no checkbox is required, or when the adapter reports that all required boxes are
 * checked. The CompanyRgpd travels in the arguments bundle. The listener is set by newInstance,
 * or, when it is unset, taken from the parent fragment or the activity in onViewCreated. Pressing
 * Next calls onQuestionClicked(null) on that listener.
 */
package com.britenix.b4work.newcode.presentation.jobs.killerquestions.rgpd

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.britenix.b4work.R
import com.britenix.b4work.databinding.FmtCompanyRgpdBinding
import com.britenix.b4work.domain.dto.CompanyRgpd
import com.britenix.b4work.domain.redux.reducers.Branding
import com.britenix.b4work.newcode.presentation.base.BaseFragment
import com.britenix.b4work.newcode.presentation.extensions.getColor
import com.britenix.b4work.newcode.presentation.extensions.onClick
import com.britenix.b4work.newcode.presentation.jobs.killerquestions.OnQuestionClickedListener

class RgpdViewHolder : BaseFragment<FmtCompanyRgpdBinding>() {
  override fun getBackStackTag(): String = javaClass.name
  override fun getLayoutId(): Int = R.layout.fmt_company_rgpd
  private lateinit var listener: OnQuestionClickedListener

  companion object {
    /**
     * The content goes into arguments as a Parcelable. The listener is assigned directly to the
     * field and is not stored in the bundle.
     */
    fun newInstance(companyRgpd: CompanyRgpd, listener: OnQuestionClickedListener): RgpdViewHolder = RgpdViewHolder().apply {
      arguments = bundleOf(COMPANY_RGPD to companyRgpd)
      this.listener = listener
    }

    /**
     * Throws IllegalStateException when the arguments or their CompanyRgpd entry are missing.
     */
    val RgpdViewHolder.companyRgpd: CompanyRgpd
      get() = arguments?.getParcelable(COMPANY_RGPD) ?: error("RgpdViewHolder without CompanyRGPD")

    private const val COMPANY_RGPD = "COMPANY_RGPD"
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The parent fragment is tried first, then the activity. If neither implements the interface,
    // the listener stays uninitialized.
    if (!::listener.isInitialized) {
      (parentFragment as? OnQuestionClickedListener ?: activity as? OnQuestionClickedListener)
        ?.let { listener = it }
    }
    with(binding.rgpdNextButton) {
      onClick {
        // This check keeps a tap from reading the lateinit field before it has been set.
        if (::listener.isInitialized) listener.onQuestionClicked(null)
      }

      // The enabled state uses the branding color. The disabled state uses the same color at 40%
      // alpha.
      backgroundTintList = ColorStateList(
        arrayOf(
          intArrayOf(android.R.attr.state_enabled),
          intArrayOf(-android.R.attr.state_enabled)
        ),
        intArrayOf(
          getColor(Branding),
          getColor(Branding).changeAlpha(0.4)
        )
      )
    }

    // With no required box, the button starts enabled. Otherwise it waits for the adapter
    // callback.
    val enableNextButton = companyRgpd.content.none { it.checkbox.required }
    binding.rgpdNextButton.isEnabled = enableNextButton
    binding.rgpdRecyclerView.adapter = RgpdContentAdapter(companyRgpd.content) { isEnable ->
      binding.rgpdNextButton.isEnabled = isEnable
    }
  }

  /**
   * Keeps the RGB bytes and sets alpha to 255 times alphaValue. For example, 0xFF3366CC with 0.4
   * becomes alpha 102 with RGB 0x33, 0x66, 0xCC.
   */
  private fun Int.changeAlpha(alphaValue: Double) =
      Color.argb(
          (255 * alphaValue).toInt(),
          this shr 16 and 0xff,
          this shr 8 and 0xff,
          this and 0xff
      )
}
