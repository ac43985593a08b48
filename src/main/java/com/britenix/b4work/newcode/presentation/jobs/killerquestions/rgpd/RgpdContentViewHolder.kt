/*
 * Binds one RGPD content item. Each link token in the text is replaced with a clickable label, and
 * the checkbox is shown or hidden. Check changes are passed to the adapter's callback only when
 * the box is required. The text view gets a link movement method so its URL spans respond to taps.
 */
package com.britenix.b4work.newcode.presentation.jobs.killerquestions.rgpd

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan

import androidx.recyclerview.widget.RecyclerView

import com.britenix.b4work.databinding.ItemRgpdContentBinding
import com.britenix.b4work.domain.dto.RgpdContent
import com.britenix.b4work.domain.dto.RgpdLink
import com.britenix.b4work.newcode.presentation.extensions.toggleVisibility

class RgpdContentViewHolder(
  private val binding: ItemRgpdContentBinding,
  private val checkListener: (Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(content: RgpdContent) {
    val links: List<RgpdLink> = content.links
    var spannableStringBuilder = SpannableStringBuilder(content.text)
    // Every occurrence of each link's token becomes that link's label, carrying a URLSpan to its
    // url.
    links.forEach { link ->
      spannableStringBuilder = spannableStringBuilder.replace(link.token, spannedLink(link))
    }
    with(binding.checkbox) {
      toggleVisibility(content.checkbox.visibility)
    }
    // The text is drawn smaller when a checkbox sits beside it.
    binding.rgpdText.textSize = if (content.checkbox.visibility) 12f else 14f
    // Changes on optional boxes are ignored, so they never affect the adapter's required count.
    binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
      if (content.checkbox.required) checkListener(isChecked)
    }

    binding.rgpdText.text = spannableStringBuilder
    // Without this movement method, the URLSpans would show but taps on them would not open
    // anything.
    binding.rgpdText.movementMethod = LinkMovementMethod.getInstance()
  }

  private fun spannedLink(rgpdLink: RgpdLink): Spannable {
    val spannable = SpannableString.valueOf(rgpdLink.label)
    // The span covers the whole label. Exclusive bounds keep text inserted at either edge out of
    // the link.
    spannable.setSpan(URLSpan(rgpdLink.url), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
  }

  // Replaces every occurrence of target with replacement
  private fun SpannableStringBuilder.replace(target: String, replacement: CharSequence): SpannableStringBuilder {
    // Each search starts again from the beginning of the text. For example, "see {a} or {a}" with
    // target "{a}" is replaced twice, and the loop ends when indexOf returns -1.
    var start = indexOf(target)
    while (start >= 0) {
      replace(start, start + target.length, replacement)
      start = indexOf(target)
    }
    return this
  }
}
