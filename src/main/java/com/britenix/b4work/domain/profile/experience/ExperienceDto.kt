/*
 * Holds one work experience entry as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and CREATOR.createFromParcel must read them back in that same order, because the parcel
 * carries no field names.
 */
package com.britenix.b4work.domain.profile.experience

import android.os.Parcel
import android.os.Parcelable

data class ExperienceDto(
    val id: String = "",
    val begin: Long = 0,
    val end: Long? = null,
    val activitySectorId: Int = 0,
    val functionalAreaId: Int = 0,
    val experienceTitle: String = "",
    val companyName: String = "",
    val description: String? = null,
    val currentJob: Boolean = false
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(begin)
        // Nullable end is written as a presence flag followed by the value
        if(end == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(end)
        }
        parcel.writeInt(activitySectorId)
        parcel.writeInt(functionalAreaId)
        parcel.writeString(experienceTitle)
        parcel.writeString(companyName)
        // description is the only nullable string, so it is read back with a plain readString and
        // no !!.
        parcel.writeString(description)
        // Written as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if(currentJob) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExperienceDto> {
        override fun createFromParcel(parcel: Parcel): ExperienceDto {
            // A flag of 0 leaves end null and skips the long, so the next int read is
            // activitySectorId. The !! on id, experienceTitle and companyName throws if that slot
            // holds null.
            return ExperienceDto(
                parcel.readString()!!,
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<ExperienceDto?> {
            return arrayOfNulls(size)
        }
    }
}
