/*
 * Holds one question already resolved to a single language, as built by
 * QuestionEntity.toLocalized, and carries it through a Parcel. writeToParcel and the private
 * Parcel constructor mirror each other field by field, and CREATOR exposes that constructor.
 */
package com.britenix.b4work.domain.dto

import android.os.Parcel
import android.os.Parcelable

data class LocalizedQuestion(
    val questionId: String,
    val label: String,
    val type: QuestionType,
    val options: List<LocalizedOption>
) : LocalizedElement(), Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes; a null string makes the !! throw.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        QuestionType.valueOf(parcel.readString()!!),
        mutableListOf<LocalizedOption>().apply {
            // The count written before the options says how many to read, so a count of 3 reads
            // three options.
            val size = parcel.readInt()
            repeat(size) { add(LocalizedOption.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(questionId)
        parcel.writeString(label)
        parcel.writeString(type.name)
        parcel.writeInt(options.size)
        options.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalizedQuestion> {
            override fun createFromParcel(parcel: Parcel): LocalizedQuestion {
                return LocalizedQuestion(parcel)
            }

            override fun newArray(size: Int): Array<LocalizedQuestion?> {
                return arrayOfNulls(size)
            }
        }
    }
}
