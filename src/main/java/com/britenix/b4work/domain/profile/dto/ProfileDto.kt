/*
 * Holds the core of a candidate's profile (state dates, person, contact and residence) and sends
 * it through Android Parcels. The profile can be filled from form values or from a
 * PersonalDataModel. setProfileValues changes this instance in place and creates any missing parts
 * first. update leaves this instance unchanged and returns a new copy. writeToParcel and CREATOR
 * must keep exactly the same field order.
 */
package com.britenix.b4work.domain.profile.dto

import android.os.Parcel
import android.os.Parcelable
import com.britenix.b4work.domain.dto.common.AddressDto
import com.britenix.b4work.domain.dto.common.ContactDto
import com.britenix.b4work.domain.dto.common.PersonDto
import com.britenix.b4work.domain.dto.common.PhoneDto
import com.britenix.b4work.domain.dto.common.StateDatesDto
import com.britenix.b4work.domain.profile.personal_data.PersonalDataModel

data class ProfileDto(
    var stateDates: StateDatesDto,
    var person: PersonDto?,
    var contact: ContactDto,
    var residence: AddressDto?
) : Parcelable {

    /**
     * This method creates the missing person, residence or phone before anything is set, because
     * the setters below use safe calls and would silently skip a null part.
     */
    fun setProfileValues(name: String, surname: String, birthDay: Long?, phone: String, country: Int, province: Int, city: String) {
        if (person == null) person = PersonDto(null, null, null, null, null, "")
        if (residence == null) residence = AddressDto(null, null, null, null, null)
        if (contact.phone == null) contact.phone = PhoneDto(null, "", null)

        // A province of -1 clears any stored province, but a country of -1 keeps the old country;
        // e.g. country=-1, province=-1 keeps countryId and sets provinceId to null.
        if (province == -1) residence?.provinceId =null

        person?.name = name
        person?.surname = surname
        person?.birthDate = birthDay
        contact.phone?.number = phone

        if (country != -1) residence?.countryId = country
        if (province != -1) residence?.provinceId = province
        residence?.city = city
    }

    /**
     * Person and residence are rebuilt wholesale from `with`, so their fields not supplied here
     * become null; other contact fields are kept, and stateDates is carried over unchanged.
     */
    fun update(with: PersonalDataModel): ProfileDto {
        val personUpdate = PersonDto(
            with.name,
            with.surname,
            with.birthDate,
            with.nationalityId,
            with.identityId,
            with.identityNumber
        )

        // A candidate without a phone yet gets one with the number and prefix from `with`.
        val contactUpdate = contact.copy(
            phone = (contact.phone ?: PhoneDto(null, null, null)).copy(
                number = with.phoneNumber,
                prefix = with.phonePrefixId
            )
        )

        val residenceUpdate = AddressDto(
            with.countryId,
            with.provinceId,
            with.city,
            null,
            null
        )

        return copy(person = personUpdate, contact = contactUpdate, residence = residenceUpdate)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable members are prefixed with a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Parcel carries no field names, so this write order must match the read order in
        // createFromParcel; stateDates and contact have no flag because they are non-null.
        stateDates.writeToParcel(parcel, flags)
        // Copying the var property to a local lets the compiler smart-cast it after the null
        // check.
        val person = person
        if (person == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            person.writeToParcel(parcel, flags)
        }
        contact.writeToParcel(parcel, flags)
        val residence = residence
        if (residence == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            residence.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProfileDto> {
        /**
         * Fields are read in writeToParcel's order; a flag of 0 means null, and for residence any
         * non-zero flag reads an address.
         */
        override fun createFromParcel(parcel: Parcel): ProfileDto = ProfileDto(
            StateDatesDto.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PersonDto.CREATOR.createFromParcel(parcel),
            ContactDto.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) AddressDto.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<ProfileDto?> {
            return Array(size) { null }
        }
    }
}
