/*
 * Shows an offer's heading: company, title, time elapsed since its status date, a row of tags, a
 * Kq tag and a main image, all filled by setUp from one Offer. The title starts as a single
 * ellipsized line until setMultiLineTitle lifts that limit. Host code adds the branding colour,
 * hides the action icons and attaches click handlers through the other methods.
 */
package com.britenix.b4work.newcode.presentation.components

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.newcode.presentation.extensions.formatElapsedTime
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.invisible
import com.britenix.b4work.newcode.presentation.extensions.loadUrl
import com.britenix.b4work.newcode.presentation.extensions.show
import kotlinx.android.synthetic.main.view_offer_header.view.*

class OfferHeaderView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_offer_header, this, true)
        tv_title.ellipsize = TextUtils.TruncateAt.END
        tv_title.maxLines = 1
    }

    // Every call rewrites the texts, the tags, the Kq tag and the image, so the view can be
    // rebound to another Offer.
    fun setUp(offer: Offer) {
        tv_company.text = offer.nombreEmpresa
        tv_title.text = offer.name
        tv_status_date.text = offer.statusDate.formatElapsedTime()
        tags_container.setTags(offer.province,
                               offer.disciplina,
                               offer.salaryMax,
                               offer.salaryMin,
                               offer.tipoJornada,
                               offer.tipoContrato,
                               offer.sector,
                               offer.vacantes.toString())
        handleKqTag(offer.hasQuestions, offer.numQuestions)
        setImageUrl(offer.imagePrincipal)
    }

    fun setBrandingColor(color: Int) {
        tv_company.setTextColor(color)
    }

    fun setMultiLineTitle() {
        tv_title.ellipsize = null
        tv_title.maxLines = Integer.MAX_VALUE
    }

    fun hideDiscard() {
        iv_discard.hide()
    }

    fun hideCtas(){
        iv_share.hide()
        iv_discard.hide()
    }

    // Each call replaces the earlier click listener on iv_discard rather than adding a second one.
    fun onDiscardClicked(discard: () -> Unit) {
        iv_discard.setOnClickListener {
            discard()
        }
    }

    // Works the same way as onDiscardClicked, but for iv_share.
    fun onShareClicked(share: () -> Unit) {
        iv_share.setOnClickListener {
            share()
        }
    }

    // New params replace the image's current ones. Width defaults to MATCH_PARENT, so
    // setImageHeight(200) gives a full-width image 200 px tall.
    fun setImageHeight(height: Int, width: Int = ViewGroup.LayoutParams.MATCH_PARENT) {
        image.layoutParams = LayoutParams(width, height)
    }

    // There are three cases. If hasKq is true with a count, the yellow tag shows the count label.
    // If hasKq is true without a count, the tag is made invisible. If hasKq is false, the tag
    // shows the job-fast background with kq_offer_label.
    private fun handleKqTag(hasKq: Boolean, numKq: Int?){
        if (hasKq) {
            if (numKq != null) {
                val kqTagLabel = context.getString(R.string.kq_offer_number_label, numKq)
                setTagInfo(R.drawable.ic_kq_tag_yellow, kqTagLabel)
            } else {
                tv_kq_tag.invisible()
            }
        } else {
            val kqLabel = context.getString(R.string.kq_offer_label)
            setTagInfo(R.drawable.ic_job_fast_tag, kqLabel)
        }
    }

    private fun setTagInfo(@DrawableRes bg: Int, text: String) {
        // Showing the tag here lets a later setUp bring it back after the invisible branch has
        // hidden it.
        tv_kq_tag.show()
        tv_kq_tag.text = text
        tv_kq_tag.setBackgroundResource(bg)
    }

    private fun setImageUrl(url: String?) {
        image.loadUrl(url.orEmpty())
    }
}
