/*
 * Maps each editable profile field to a string key and a placeholder string resource. getById
 * turns a key back into a field, and getDisplayName turns the resource into text.
 */
package com.britenix.b4work.dialog

import android.content.Context
import androidx.annotation.StringRes
import com.britenix.b4work.R

enum class ProfileFieldEnum (
        val id: String,
        @StringRes val nameResId: Int
) {

    NAME("name", R.string.editprofile_name_placeholder),
    SURNAME("surname", R.string.editprofile_lastname_placeholder),
    EMAIL("email", R.string.editprofile_email_placeholder),
    PHONE("phone", R.string.editprofile_phone_placeholder),
    COUNTRY("country", R.string.editprofile_country_placeholder),
    PROVINCE("province", R.string.editprofile_province_placeholder),
    CITY("city", R.string.editprofile_city_placeholder),
    BIRTHDAY("birthday", R.string.editprofile_birthday_placeholder);

    /**
     * A null context gives an empty string.
     */
    fun getDisplayName(context: Context?): String = context?.getString(nameResId).orEmpty()


    companion object {
        // A linear scan over the eight entries. An unknown or null id falls back to NAME, so
        // getById("zip") returns NAME.
        @JvmStatic fun getById(id: String?): ProfileFieldEnum
                = values().firstOrNull { it.id == id } ?: NAME
    }

}
