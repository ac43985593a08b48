/*
 * Carries the display data for one inscription, with its job and company, so it can be passed
 * between Android components as a Parcelable. writeToParcel flattens the fields into a Parcel in a
 * fixed order, and CREATOR rebuilds an instance by reading them back in that same order, so both
 * sides must change together. Enums travel as their names and booleans as 0 or 1. The nullable
 * review date travels as a presence flag followed by the value.
 */
package com.britenix.b4work.domain.dto

import android.os.Parcel
import android.os.Parcelable

data class InscriptionViewDto(
        val id: String = "",
        val status: InscriptionStatus = InscriptionStatus.NONE,
        val seen: Boolean = false,
        val jobId: String = "",
        val jobTitle: String = "",
        val jobStatus: JobStatus = JobStatus.OPEN,
        val companyId: String = "",
        val companyName: String = "",
        val localization: String = "",
        val imageUrl: String = "",
        val created: Long = 0L,
        val type: InscriptionType = InscriptionType.EMPTY,
        val statusUpdated: Long = 0L,
        val reviewDate: Long? = null,
        val hasFeedBack: Boolean = true
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Stored by name, so the valueOf call in createFromParcel needs the same enum constant to
        // exist when the data is read.
        dest.writeString(status.name)
        dest.writeInt(if (seen) 1 else 0)
        dest.writeString(jobId)
        dest.writeString(jobTitle)
        dest.writeString(jobStatus.name)
        dest.writeString(companyId)
        dest.writeString(companyName)
        dest.writeString(localization)
        dest.writeString(imageUrl)
        dest.writeLong(created)
        dest.writeString(type.name)
        dest.writeLong(statusUpdated)
        // A 0 or 1 marker comes before the optional long so the reader knows whether to read it.
        // For example, null writes only 0, while 1700 writes 1 and then 1700.
        reviewDate.let {
            if (reviewDate == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(reviewDate)
            }
        }
        dest.writeInt(if (hasFeedBack) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InscriptionViewDto> = object : Parcelable.Creator<InscriptionViewDto> {
            // Reads must follow the order of writeToParcel exactly, because each read takes the
            // next value; swapping one field shifts every field after it.
            override fun createFromParcel(parcel: Parcel) =  InscriptionViewDto(
                    id = parcel.readString(),
                    status = InscriptionStatus.valueOf(parcel.readString()),
                    seen = parcel.readInt() != 0,
                    jobId = parcel.readString(),
                    jobTitle = parcel.readString(),
                    jobStatus = JobStatus.valueOf(parcel.readString()),
                    companyId = parcel.readString(),
                    companyName = parcel.readString(),
                    localization = parcel.readString(),
                    imageUrl = parcel.readString(),
                    created = parcel.readLong(),
                    type = InscriptionType.valueOf(parcel.readString()),
                    statusUpdated = parcel.readLong(),
                    reviewDate = if (parcel.readInt() == 0) null else parcel.readLong(),
                    hasFeedBack = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<InscriptionViewDto?> = arrayOfNulls(size)
        }
    }
}
