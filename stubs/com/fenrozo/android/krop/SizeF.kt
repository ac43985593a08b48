// Replacement for the krop library's SizeF (com.fenrozo.android.krop), part of that library the project lacks: a
// parcelable width and height, as Transformation keeps them.
package com.fenrozo.android.krop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SizeF(val width: Float = 0f, val height: Float = 0f) : Parcelable
