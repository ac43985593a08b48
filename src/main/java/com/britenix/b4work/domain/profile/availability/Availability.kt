/*
 * Parcelable visibility and ready-to-work flags, both false by default, with an optional integer
 * availability type.
 */
package com.britenix.b4work.domain.profile.availability

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Availability(
    val visibility: Boolean = false,
    val readyToWork: Boolean = false,
    val availabilityType: Int? = null
) : Parcelable
