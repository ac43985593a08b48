/*
 * Parcelable course record with id, title and education center, a Long begin and optional Long
 * end, plus a currently-studying flag.
 */
package com.britenix.b4work.domain.profile.course

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseDto(
    val id: String = "",
    val begin: Long = 0L,
    val end: Long? = null,
    val title: String = "",
    val educationCenter: String = "",
    val currentStudying: Boolean = false,
) : Parcelable
