/*
 * Builds a vertical offer card with company name, title, an image loaded from a URL and up to four
 * icon tags. setTags first hides all four tag slots and then fills them in a fixed field order
 * through setupTagView, which advances the shared headerIconNumber cursor. Fields that are absent
 * are skipped, and once four tags are placed any further ones are dropped. The cursor is reset at
 * the end, so each call starts again from the first slot.
 */
package com.britenix.b4work.newcode.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat

import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.loadUrl
import com.britenix.b4work.newcode.presentation.extensions.show

import kotlinx.android.synthetic.main.home_offer_card.view.*

class HomeOfferCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayoutCompat(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.home_offer_card, this, true)
        orientation = LinearLayoutCompat.VERTICAL
    }

    fun setUp(
        company: String, title: String, image: String
    ) {
        tv_company.text = company
        tv_title.text = title
        setImageUrl(image)
    }

    fun setTags(
        province: String,
        area: String,
        salaryMax: String,
        salaryMin: String,
        workTime: String,
        contractType: String,
        sector: String,
        vacancies: String
    ) {
        // Hiding every slot first keeps tags from a previous call from lingering when fewer fields
        // are present now.
        listOfTags.forEach { it.hide() }
        if (province.isNotBlank()) {
            setupTagView(R.drawable.ic_offer_location, province)
        }
        if (area.isNotBlank()) {
            setupTagView(R.drawable.ic_offer_area, area)
        }
        // Salary appears only when both bounds exist, e.g. "1000" and "2000" give "1000-2000".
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
        // Unlike the other fields, vacancies is checked only against "-1" and "0", so a blank
        // value still takes a slot.
        if (!vacancies.equals("-1") && !vacancies.equals("0")) {
            setupTagView(R.drawable.ic_offer_positions, vacancies)
        }
        // Resets the cursor so the next setTags call starts filling from the first slot.
        headerIconNumber = 0
    }

    // Index of the next free tag slot, from 0 to 4.
    private var headerIconNumber = 0
    fun setBrandingColor(color: Int) {
        tv_company.setTextColor(color)
    }

    // This must stay declared after the init block, because property initializers run in order and
    // findViewById only finds these views once the layout is inflated.
    private val listOfTags = listOf(
        findViewById<IconTextView>(R.id.tvTag1),
        findViewById<IconTextView>(R.id.tvTag2),
        findViewById<IconTextView>(R.id.tvTag3),
        findViewById<IconTextView>(R.id.tvTag4)
    )

    private fun setupTagView(resId: Int, text: String) {
        // With all seven fields present, province, area, salary and work time fill the slots;
        // contract, sector and vacancies are dropped.
        if (headerIconNumber < listOfTags.size) {
            listOfTags[headerIconNumber].setUp(resId, text)
            listOfTags[headerIconNumber].show()
            headerIconNumber += 1
        }
    }

    private fun setImageUrl(url: String) {
        image.loadUrl(url)
    }

}
