/*
 * A header view that fills up to four tag slots from an offer's fields. setTags hides every slot,
 * then checks the fields in a fixed order and sends each usable one to setupTagView. setupTagView
 * writes an icon and text into the slot that headerIconNumber points to and moves the cursor
 * forward. Fields found after all four slots are filled are dropped. The cursor is reset to zero
 * at the end, so each call starts again from the first slot.
 */
package com.britenix.b4work.newcode.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.show

class OfferInfoTag @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr){

    /**
     * Index of the next free slot in listOfTags. It is only non-zero while setTags is running.
     */
    private var headerIconNumber = 0

    private val listOfTags: List<AppCompatTextView>

    init {
        LayoutInflater.from(context).inflate(R.layout.offer_header_tag, this, true)

        listOfTags = listOf(
            findViewById(R.id.tvTag1),
            findViewById(R.id.tvTag2),
            findViewById(R.id.tvTag3),
            findViewById(R.id.tvTag4)
        )
    }

    fun setTags(
        province: String,
        area: String,
        salaryMax: String,
        salaryMin: String,
        workTime: String,
        contractType: String,
        sector: String,
        vacancies: String,
    ) {
        // Hiding every slot first stops tags from an earlier call staying visible when this call
        // fills fewer slots.
        listOfTags.forEach {
            it.hide()
        }

        if (province.isNotBlank()) {
            setupTagView(R.drawable.ic_offer_location, province)
        }

        if (area.isNotBlank()) {
            setupTagView(R.drawable.ic_offer_area, area)
        }

        // The salary tag needs both bounds. For example, min "1000" and max "2000" give the text
        // "1000-2000".
        if (salaryMin.isNotBlank() && salaryMax.isNotBlank()) {
            setupTagView(R.drawable.ic_offer_salary, "$salaryMin-$salaryMax")
        }

        if (workTime.isNotBlank()) {
            setupTagView(R.drawable.ic_offer_time, workTime)
        }

        if (contractType.isNotBlank()) {
            setupTagView(R.drawable.ic_offer_contract, contractType)
        }

        if (sector.isNotBlank()) {
            setupTagView(R.drawable.ic_offer_sector, sector)
        }

        // Only the exact strings "-1" and "0" are skipped here, and any other value is shown as it
        // is.
        if (vacancies != "-1" && vacancies != "0") {
            setupTagView(R.drawable.ic_offer_positions, vacancies)
        }

        headerIconNumber = 0
    }

    private fun setupTagView(icon: Int, text: String) {
        // Once all four slots are used, later calls do nothing. If all seven fields are present,
        // only province, area, salary and work time are shown.
        if (headerIconNumber < listOfTags.size) {
            listOfTags[headerIconNumber].apply {
                setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)

                this.text = text

                show()
            }

            headerIconNumber++
        }
    }
}
