/*
 * Builds the tag text for an inactive inscription by joining a message, chosen by whether the
 * offer is still open, with a label for the inscription's status.
 */
package com.britenix.b4work.newcode.presentation.inscription

import android.content.Context
import com.britenix.b4work.R
import com.britenix.b4work.domain.dto.InscriptionStatus

object ApplicationUtil {
    @Suppress("MagicNumber")
    fun getInactiveTagText(
        offerOpen: Boolean,
        status: InscriptionStatus,
        context: Context
    ): String {
        // With offerOpen false and status DISCARDED, the result is the closed-tag string, one
        // space, then the discarded title string.
        return context.getString(
            if (offerOpen)
                R.string.inactive_inscriptions_low_activity_tag
            else R.string.inactive_inscriptions_closed_tag_2
        ) + " " + context.getString(status.getLabel())
    }

    /**
     * Any status other than FINALIST, IN_PROCESS or DISCARDED falls back to the applied title.
     */
    fun InscriptionStatus.getLabel(): Int =
        when (this) {
            InscriptionStatus.FINALIST -> R.string.inscriptions_finalist_title
            InscriptionStatus.IN_PROCESS -> R.string.inscriptions_inprocess_title
            InscriptionStatus.DISCARDED -> R.string.inscriptions_discarded_title
            else -> R.string.inscriptions_applied_title
        }
}
