/*
 * Pairs a name with a LastInscriptionDto and flattens both into one Parcel: the name string first,
 * then the nested object's own fields inline, with no marker between them.
 */
package com.britenix.b4work.domain.dto

import android.os.Parcel
import android.os.Parcelable

data class  TrmInfo(val trmName:String, val lastInscription: LastInscriptionDto):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(trmName)
        lastInscription.writeToParcel(dest,flags)
    }

    companion object {
        @JvmField
        val CREATOR =  object : Parcelable.Creator<TrmInfo> {
            override fun createFromParcel(source: Parcel): TrmInfo {
                // Reads must follow the write order: the string first, then the nested CREATOR
                // consumes the rest from the same parcel position.
                return TrmInfo(source.readString()!!,
                        LastInscriptionDto.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<TrmInfo?> {
                return  arrayOfNulls(size)
            }

        }
    }
}
