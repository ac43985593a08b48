/*
 * Fills one application card from an InscriptionViewDto. setMainInfo writes the shared fields
 * first. bind then takes one of three branches: inactive, normal without feedback, or the rest.
 * Each branch sets the tag text and whether the top label shows. Tag texts are built from status,
 * the seen flag, the job status and the elapsed time. Showing or hiding the top label also resizes
 * the card container.
 */
package com.britenix.b4work.newcode.presentation.inscription.common

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.InscriptionStatus
import com.britenix.b4work.domain.dto.InscriptionType
import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.domain.dto.JobStatus
import com.britenix.b4work.newcode.presentation.components.ApplicationCardView
import com.britenix.b4work.newcode.presentation.extensions.formatElapsedTime
import com.britenix.b4work.newcode.presentation.extensions.getColor
import com.britenix.b4work.newcode.presentation.extensions.getString
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.setHeight
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.inscription.ApplicationUtil

class InscriptionApplicationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(inscription: InscriptionViewDto) {
        setMainInfo(inscription)
        // The last-update line follows hasFeedBack here, but the inactive branch below turns it
        // off again.
        itemView.findViewById<ApplicationCardView>(R.id.acvApplication).showLastUpdate(inscription.hasFeedBack)

        // Inactive cards are blurred and always show the tag. The top label appears only for
        // closed jobs, and the tag text depends on whether feedback exists.
        if (inscription.type == InscriptionType.INACTIVE) {
            itemView.findViewById<ApplicationCardView>(R.id.acvApplication).showLastUpdate(false)
            itemView.findViewById<ApplicationCardView>(R.id.acvApplication).showBlur(true)
            itemView.findViewById<ApplicationCardView>(R.id.acvApplication).showCvTag()
            handleClosedLabel(inscription)
            if (inscription.hasFeedBack) {
                handleInactiveTag(inscription)
            } else {
                handleNoFeedbackTag(inscription)
            }
        } else {
            // NORMAL without feedback gets the no-feedback tag and an upper-cased top label on a
            // grey-brown background. Rows from InscriptionApplicationAdapter reaching the else are
            // NORMAL with feedback.
            if (inscription.type == InscriptionType.NORMAL && !inscription.hasFeedBack) {
                handleNoFeedbackTag(inscription)
                showCardTopLabel(true)
                itemView.findViewById<TextView>(R.id.tvTopLabel).text = getString(R.string.inscriptions_not_feedback_title).toUpperCase()
                itemView.findViewById<TextView>(R.id.tvTopLabel).setBackgroundColor(getColor(R.color.b4w_greyish_brown))
            } else {
                handleActiveTag(inscription)
                showCardTopLabel(false)
            }
        }
    }

    /**
     * Only JobStatus.OPEN counts as open, so CLOSED and any other status pass false. The tag is
     * made visible by bind's earlier showCvTag call, not here.
     */
    private fun handleInactiveTag(inscription: InscriptionViewDto) {
        val jobIsOpen = inscription.jobStatus == JobStatus.OPEN
        val tag = ApplicationUtil.getInactiveTagText(jobIsOpen, inscription.status, itemView.context)
        itemView.findViewById<ApplicationCardView>(R.id.acvApplication).cardTagText(tag)
    }

    private fun setMainInfo(inscription: InscriptionViewDto) {
        itemView.findViewById<ApplicationCardView>(R.id.acvApplication).setUp(
            companyName = inscription.companyName,
            title = inscription.jobTitle,
            location = inscription.localization,
            statusDate = inscription.statusUpdated,
            imageUrl = inscription.imageUrl
        )
    }

    /**
     * The caller already checked INACTIVE, so in practice the result depends only on jobStatus
     * being CLOSED.
     */
    private fun handleClosedLabel(inscription: InscriptionViewDto) {
        val showCardTopLabel = inscription.type == InscriptionType.INACTIVE
                && inscription.jobStatus == JobStatus.CLOSED
        showCardTopLabel(showCardTopLabel)
    }

    private fun handleActiveTag(inscription: InscriptionViewDto) {
        val tag: String
        // Time is measured from reviewDate when it is present, otherwise from created. It is
        // lower-cased to sit mid-sentence after the prefix.
        val elapsedTimeFormatted = formatElapsedTime(inscription.reviewDate
                ?: inscription.created).toString().toLowerCase()
        // For APPLIED, a seen card gets the "seen" text plus the time, and an unseen card gets a
        // fixed text with no time. Every other status gets the "applied since" prefix plus the
        // time.
        if (inscription.status == InscriptionStatus.APPLIED) {
            tag = if (inscription.seen) {
                "${getString(R.string.inscriptions_cv_seen)} $elapsedTimeFormatted"
            } else {
                getString(R.string.inscriptions_cv_not_seen)
            }
        } else {
            tag = "${getString(R.string.inscriptions_applied_since_tag)} $elapsedTimeFormatted"
        }
        setCardTag(tag)
    }

    private fun handleNoFeedbackTag(inscription: InscriptionViewDto) {
        // The resource string is used as a format pattern, with the time since creation as its
        // argument. Unlike handleActiveTag, this time is not lower-cased.
        setCardTag(String.format(getString(R.string.inscriptions_not_feedback_tag), formatElapsedTime(inscription.created)))
    }

    /**
     * Every caller gets the tag made visible as well as filled in.
     */
    private fun setCardTag(tagText: String) {
        itemView.findViewById<ApplicationCardView>(R.id.acvApplication).apply {
            cardTagText(tagText)
            showCvTag()
        }
    }

    /**
     * The container is 132 tall with the label and 114 without it, leaving 18 units of room for
     * the label.
     */
    private fun showCardTopLabel(showTopLabel: Boolean) {
        if (showTopLabel) {
            itemView.findViewById<TextView>(R.id.tvTopLabel).show()
            itemView.findViewById<RelativeLayout>(R.id.rlContainer).setHeight(132)
        } else {
            itemView.findViewById<TextView>(R.id.tvTopLabel).hide()
            itemView.findViewById<RelativeLayout>(R.id.rlContainer).setHeight(114)
        }
    }

}
