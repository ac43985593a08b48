/*
 * Parcelable data class carrying a CV file's metadata. writeToParcel and CREATOR handle the fields
 * in one fixed order: id, state dates, mime type, file name, then the nullable description.
 */
package com.britenix.b4work.domain.profile.dto.cv

import android.os.Parcel
import android.os.Parcelable
import com.britenix.b4work.domain.dto.common.StateDatesDto

data class CvDto(val id: String,
                 val stateDates: StateDatesDto,
                 val mimeType: String,
                 val fileName: String,
                 val description: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The nested dates are written inline rather than as a parcelable object, so reading must
        // call StateDatesDto.CREATOR directly at this same position.
        stateDates.writeToParcel(parcel,flags)
        parcel.writeString(mimeType)
        parcel.writeString(fileName)
        parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<CvDto> {
        override fun createFromParcel(parcel: Parcel): CvDto {
            // Reads in the same order as the write; the !! makes a null id, mime type or file name
            // throw.
            return CvDto(
                parcel.readString()!!,
                StateDatesDto.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CvDto?> {
            return arrayOfNulls(size)
        }
    }
}
