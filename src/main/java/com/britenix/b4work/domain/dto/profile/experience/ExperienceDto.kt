/*
 * One work-experience entry; @Parcelize generates its Parcelable implementation for passing
 * through Intents or Bundles.
 */
package com.britenix.b4work.domain.dto.profile.experience

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExperienceDto (
    val id: String = "",
    val begin: Long = 0,
    val end: Long? = null,
    val activitySectorId: Int = 0,
    val functionalAreaId: Int = 0,
    val experienceTitle: String = "",
    val companyName: String = "",
    val description: String? = null,
    val currentJob: Boolean = false
) : Parcelable
