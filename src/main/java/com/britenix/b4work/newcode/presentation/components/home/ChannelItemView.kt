/*
 * Renders one row of a channel picker with a logo, a title, a count subtitle, a selected-state
 * background and an unviewed bullet. One setupView overload fills a fixed see-all entry from a
 * published job count, and the other fills the row from a CompanyUngruped. Both finish by setting
 * the selected background and then the bullet. disable/enable and showDelete/hideDelete change the
 * row's look separately from setup.
 */
package com.britenix.b4work.newcode.presentation.components.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.britenix.b4work.R
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.loadUrl
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.extensions.showOrHide
import kotlinx.android.synthetic.main.component_channel_item.view.*

class ChannelItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.component_channel_item, this, true)
    }

    fun setupView(viewed: Boolean, showCheck: Boolean, publishedJobs: Int) {

        // The see-all entry shows the bundled default company image from the app assets, not a
        // remote logo.
        channel_item_image_company.loadUrl("file:///android_asset/ic_company_default.png")

        channel_item_text_title.setText(R.string.company_selector_see_all_title)
        // The job count is turned into text and put into the subtitle template, so 12 jobs fill
        // the placeholder with "12".
        channel_item_text_inscriptions.text = String.format(
            context.getString(R.string.company_selector_see_all_subtitle),
            publishedJobs.toString()
        )

        showCheck(showCheck)
        // The bullet appears only when the entry is neither viewed nor checked. For example,
        // viewed=false with showCheck=false shows it, but showCheck=true hides it.
        showBullet(!viewed && !showCheck)
    }

    fun setupView(company: CompanyUngruped, companyEdited: CompanyUngruped?) {
        channel_item_image_company.loadUrl(company.smallLogoUrl)

        channel_item_text_title.text = company.companyName
        channel_item_text_inscriptions.text = getInscriptionsText(company)

        showCheck(company.selected)
        showBullet(!company.selected && !company.viewed)
    }

    fun disable() {
        // Resource 0 clears the background, which removes the ripple touch feedback while the
        // overlay is shown.
        channel_item_container.setBackgroundResource(0)
        channel_item_disable.show()
    }

    fun enable() {
        channel_item_container.setBackgroundResource(R.drawable.ripple_channel)
        channel_item_disable.hide()
    }

    fun showDelete() {
        channel_item_delete.show()
    }

    fun hideDelete() {
        channel_item_delete.hide()
    }

    private fun getInscriptionsText(company: CompanyUngruped): String {
        // Exactly one inscription uses the singular text. Every other count, including 0, uses the
        // plural template with the count filled in.
        return when (company.activeInscriptions) {
            1 -> context.getString(R.string.company_selector_companies_section_one_active_inscription)
            else -> context.getString(
                R.string.company_selector_companies_section_several_active_inscriptions,
                company.activeInscriptions
            )
        }
    }

    private fun showCheck(selected: Boolean) {
        if (selected) {
            channel_item_background.setBackgroundResource(R.drawable.bg_channel_selected)
        } else {
            channel_item_background.setBackgroundResource(0)
        }
    }

    private fun showBullet(show: Boolean) {
        try {
            // Any exception from toggling the bullet is caught and dropped, so setupView still
            // completes.
            channel_item_bullet_not_viewed.showOrHide(show)
        } catch (e: Exception) { }
    }
}
