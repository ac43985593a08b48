/*
 * A parcelable candidate profile grouping state dates, person, contact and residence, with two
 * ways to apply edited values. setProfileValues changes this instance in place, while update
 * leaves it untouched and returns a copy built from a PersonalDataModel, keeping stateDates and
 * the non-phone contact fields.
 */
package com.britenix.b4work.domain.dto.profile

import android.os.Parcelable
import com.britenix.b4work.domain.dto.common.AddressDto
import com.britenix.b4work.domain.dto.common.ContactDto
import com.britenix.b4work.domain.dto.common.PersonDto
import com.britenix.b4work.domain.dto.common.PhoneDto
import com.britenix.b4work.domain.dto.common.StateDatesDto
import com.britenix.b4work.domain.profile.model.PersonalDataModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProfileDto(
    var stateDates: StateDatesDto,
    var person: PersonDto?,
    var contact: ContactDto,
    var residence: AddressDto?
) : Parcelable {
    // -1 for country or province means "not selected"; an unselected province clears the stored one
    fun setProfileValues(name: String, surname: String, birthDay: Long?, phone: String, country: Int, province: Int,city: String) {
        // These placeholders are created first because the assignments below use safe calls and
        // would silently do nothing on a null person, residence or phone.
        if (person == null) person = PersonDto(null, null, null, null, null, "")
        if (residence == null) residence = AddressDto(null, null, null, null, null)
        if (contact.phone == null) contact.phone = PhoneDto(null, "", null)
        if (province == -1) residence?.provinceId = null
        person?.name = name
        person?.surname = surname
        person?.birthDate = birthDay
        contact.phone?.number = phone
        // A country of -1 keeps the previously stored country, unlike province, which is cleared.
        if (country != -1) residence?.countryId = country
        if (province != -1) residence?.provinceId = province
        residence?.city = city
    }

    fun update(with: PersonalDataModel): ProfileDto {
        // A null contact.phone stays null, so the model's phone is dropped; a non-numeric prefix
        // such as "abc" becomes a null prefix. The residence keeps only country, province and
        // city, and its other two fields are reset to null.
        return copy(
            person = PersonDto(
                with.name,
                with.surname,
                with.birthDate,
                with.nationalityId,
                with.identityId,
                with.identityNumber
            ),
            contact = contact.copy(phone = contact.phone?.copy(with.phonePrefix?.toIntOrNull(), with.phoneNumber)),
            residence = AddressDto(
                with.countryId,
                with.provinceId,
                with.city,
                null,
                null
            )
        )
    }

}
