/*
 * Parcelable id-and-text pair used for an Alert's country, provinces and areas.
 */
package com.britenix.b4work.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlertTaxonomy(val id: Int, val text: String) : Parcelable
