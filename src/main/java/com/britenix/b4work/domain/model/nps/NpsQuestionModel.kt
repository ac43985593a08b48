/*
 * Parcelable question with every field defaulted, so a no-argument construction is possible.
 */
package com.britenix.b4work.domain.model.nps

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NpsQuestionModel(
    val fulfillCondition: Boolean? = null,
    val id: String = "",
    val responseType: NpsResponseTypeEnum = NpsResponseTypeEnum.SCORE_1_TO_5,
    val value: String = ""
) :  Parcelable
