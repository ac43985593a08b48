/*
 * Fills the header of an inscription detail screen from an InscriptionDetailModel and reports taps
 * on its see-offer button. Assigning inscriptionDetail loads the logo, title, province and
 * candidate count. It also shows or hides the per-status breakdown and sets the status tag through
 * InfoTagView.state. The button listener is attached once in init, after inflation, and passes the
 * model stored at the time of the tap.
 */
package com.britenix.b4work.newcode.presentation.components.inscription

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.britenix.b4work.R
import com.britenix.b4work.domain.model.inscriptiondetail.InscriptionDetailModel
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.loadUrl
import com.britenix.b4work.newcode.presentation.extensions.onClick
import com.britenix.b4work.newcode.presentation.extensions.show
import kotlinx.android.synthetic.main.component_inscription_detail_header.view.*

class InscriptionDetailHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var inscriptionDetail: InscriptionDetailModel? = null
        set(value) {
            // Assigning null does nothing, so the views and the stored model keep their previous
            // values.
            value?.let { inscriptionDetailModel ->

                inscription_detail_header_image_logo.clipToOutline = true
                inscription_detail_header_image_logo.loadUrl(inscriptionDetailModel.company.smallLogoUrl)

                inscription_detail_header_text_title.text = inscriptionDetailModel.title
                inscription_detail_header_text_province.text = inscriptionDetailModel.province

                inscription_detail_header_text_b4work_applications.text =
                    when {
                        // Only counts above 1 use the plural template, so 3 fills it with 3.
                        // Counts of 1 and 0 both show the single-candidate text.
                        inscriptionDetailModel.inscriptionsB4WorkAppliedSize > 1 -> {
                            String.format(
                                context.getString(R.string.application_detail_candidates_number),
                                inscriptionDetailModel.inscriptionsB4WorkAppliedSize
                            )
                        }
                        else -> context.getString(R.string.application_detail_one_candidate)
                    }

                if (inscriptionDetailModel.hasFeedBack) {
                    inscription_detail_header_group_all_application.show()
                    // The four counts fill the template in this order: applied, in process,
                    // finalist, discarded.
                    inscription_detail_header_text_all_application.text = String.format(
                        context.getString(R.string.application_detail_candidates_per_status_number),
                        inscriptionDetailModel.inscriptionsAppliedSize,
                        inscriptionDetailModel.inscriptionsInProcessSize,
                        inscriptionDetailModel.inscriptionsFinalistSize,
                        inscriptionDetailModel.inscriptionsDiscardedSize
                    )
                } else {
                    inscription_detail_header_group_all_application.hide()
                }

                val state =
                    if (inscriptionDetailModel.isActive) {
                        InfoTagStateEnum.ACTIVE
                    } else {
                        InfoTagStateEnum.INACTIVE
                    }

                inscription_detail_header_info_tag_status.state = state

                // The model is stored only after every view is updated, so the see-offer callback
                // gets the last non-null model that was assigned.
                field = value
            }
        }

    var inscriptionDetailHeaderListener: InscriptionDetailHeaderListener? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.component_inscription_detail_header, this, true)
        inscription_detail_header_button_see_offer.onClick {
            // With no listener set, a tap does nothing. Before any model is assigned, the listener
            // receives null.
            inscriptionDetailHeaderListener?.onSeeOfferClicked(inscriptionDetail)
        }
    }

    interface InscriptionDetailHeaderListener {
        fun onSeeOfferClicked(inscriptionDetail: InscriptionDetailModel?)
    }
}
