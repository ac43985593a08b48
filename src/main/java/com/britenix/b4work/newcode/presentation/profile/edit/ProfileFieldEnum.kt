/*
 * Lists the editable profile fields, each with a string id and a placeholder string resource.
 * Lookup by id and the display names are derived from these pairs.
 */
package com.britenix.b4work.newcode.presentation.profile.edit

import android.content.Context

import com.britenix.b4work.R

import kotlin.jvm.JvmStatic

enum class ProfileFieldEnum(val id: String, val nameResId: Int) {
    NAME("name",R.string.editprofile_name_placeholder),
    SURNAME("surname", R.string.editprofile_lastname_placeholder),
    EMAIL("email", R.string.editprofile_email_placeholder),
    PHONE("phone", R.string.editprofile_phone_placeholder),
    COUNTRY("country",R.string.editprofile_country_placeholder),
    PROVINCE("province",R.string.editprofile_province_placeholder),
    CITY("city",R.string.editprofile_city_placeholder),
    BIRTHDAY("birthday",R.string.editprofile_birthday_placeholder);

    companion object {
        /**
         * A null or unknown id falls back to NAME; for example, getById("zip") returns NAME.
         */
        @JvmStatic
        fun getById(id: String?) = values().firstOrNull { it.id == id } ?: NAME
    }

    fun getDisplayName(context: Context?): String {
        // A null context gives an empty string instead of a name.
        return context?.getString(nameResId) ?: ""
    }
}
