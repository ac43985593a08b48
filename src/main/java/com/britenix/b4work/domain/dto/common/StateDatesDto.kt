/*
 * Carries two Long timestamps, created and modified, through Android Parcels by writing and
 * reading them in one fixed order.
 */
package com.britenix.b4work.domain.dto.common

import android.os.Parcel
import android.os.Parcelable

data class StateDatesDto(
    var created: Long,
    var modified: Long
): Parcelable {
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(created)
        out.writeLong(modified)
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StateDatesDto> = object : Parcelable.Creator<StateDatesDto> {
            override fun newArray(size: Int): Array<StateDatesDto?> =
                arrayOfNulls(size)
            
            // Reads must match writeToParcel's order, created then modified; since both are Longs,
            // swapping them would silently exchange the values.
            override fun createFromParcel(parcel: Parcel): StateDatesDto =
                StateDatesDto(
                    parcel.readLong(),
                    parcel.readLong()
                )
        }
    }
}
