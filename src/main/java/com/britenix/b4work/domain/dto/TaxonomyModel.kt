/*
 * Holds an integer id with a text label and carries it through an Android Parcel, writing the id
 * and then the label and reading them back in that same order.
 */
package com.britenix.b4work.domain.dto

import android.os.Parcel
import android.os.Parcelable

class TaxonomyModel(val id:Int, val label:String) :Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(label)
    }

    companion object{
        @JvmField
        val CREATOR= object : Parcelable.Creator<TaxonomyModel>{
            override fun createFromParcel(source: Parcel): TaxonomyModel {
                // The label is always written from a non-null String, so the !! holds for parcels
                // this class produced.
                return TaxonomyModel(source.readInt(),source.readString()!!)
            }

            override fun newArray(size: Int): Array<TaxonomyModel?> {
                return arrayOfNulls(size)
            }

        }
    }
}
