/*
 * Alert value that can travel in a Bundle as a Parcelable; viewed defaults to false when not
 * given.
 */
package com.britenix.b4work.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Alert(
    val id: String,
    val company: String,
    val keyword: String?,
    val country: AlertTaxonomy?,
    val provinces: List<AlertTaxonomy>,
    val areas: List<AlertTaxonomy>,
    val period: Int,
    val viewed: Boolean = false
) : Parcelable
