/*
 * Holds one education entry that can travel between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order, so any field added or moved must change in both places.
 */
package com.britenix.b4work.domain.profile.education

import android.os.Parcel
import android.os.Parcelable

data class EducationDto(
    val id: String = "",
    val begin: Long = 0,
    val end: Long? = null,
    val title: String = "",
    val educationCenter: String = "",
    val educationId: Int = 0,
    val levelId: Int = 0,
    val currentStudying: Boolean = false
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
        parcel.writeString(title)
        parcel.writeString(educationCenter)
        parcel.writeInt(educationId)
        parcel.writeInt(levelId)
        // The boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if(currentStudying) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EducationDto> {
        override fun createFromParcel(parcel: Parcel): EducationDto {
            // A flag of 0 leaves end null and skips the long, so the next string read is title.
            // The !! on each string throws if that slot holds null.
            return EducationDto(
                parcel.readString()!!,
                parcel.readLong(),
                if(parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<EducationDto?> {
            return arrayOfNulls(size)
        }
    }
}
