/*
 * Carries one NPS item with its company details and questions, and writes it to an Android Parcel
 * by hand. writeToParcel writes the fields in a fixed order and CREATOR.createFromParcel reads
 * them back in that same order, so both must be changed together.
 */
package com.britenix.b4work.domain.model.nps

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class NpsItemModel(
    val title: String,
    val condition: String?,
    val description: String,
    val npsAboutType: NpsAboutType,
    val companyName: String,
    val jobTitle: String,
    val companyLogo: String,
    val questions: List<NpsQuestionModel> = emptyList(),
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(condition)
        parcel.writeString(description)
        // The enum is stored by name and read back with valueOf, so a name that matches no
        // constant throws when read.
        parcel.writeString(npsAboutType.name)
        parcel.writeString(companyName)
        parcel.writeString(jobTitle)
        parcel.writeString(companyLogo)
        // The count comes before the questions so the reader knows how many to rebuild. For
        // example, 3 is followed by three question records.
        parcel.writeInt(questions.size)
        questions.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<NpsItemModel> {
        override fun createFromParcel(parcel: Parcel): NpsItemModel {
            // Every string except condition must be non-null here, otherwise reading throws.
            val title = parcel.readString()!!
            val condition = parcel.readString()
            val description = parcel.readString()!!
            val npsAboutType = NpsAboutType.valueOf(parcel.readString()!!)
            val companyName = parcel.readString()!!
            val jobTitle = parcel.readString()!!
            val companyLogo = parcel.readString()!!
            val questions = mutableListOf<NpsQuestionModel>()
            repeat(parcel.readInt()) {
                // Each question is read back with NpsQuestionModel's own creator, which matches
                // what its writeToParcel wrote above.
                parcelableCreator<NpsQuestionModel>().createFromParcel(parcel).run {
                    questions.add(this)
                }
            }
            return NpsItemModel(
                title,
                condition,
                description,
                npsAboutType,
                companyName,
                jobTitle,
                companyLogo,
                questions
            )
        }

        override fun newArray(size: Int): Array<NpsItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
