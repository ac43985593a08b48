/*
 * Lists the supported app languages, each with a language_COUNTRY code, a label string and a flag
 * drawable, and maps stored codes back to entries.
 */
package com.britenix.b4work.newcode.common

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.britenix.b4work.R
import java.util.Locale

enum class LocaleEnum(
    val locale: String,
    @StringRes val nameResId: Int,
    @DrawableRes val flagResId: Int
) {
    ES(
        locale = "es_ES",
        nameResId = R.string.settings_language_selector_spanish_button,
        flagResId = R.drawable.ic_flag_es_es,
    ),
    EN(
        locale = "en_GB",
        nameResId = R.string.settings_language_selector_english_button,
        flagResId = R.drawable.ic_flag_en_gb,
    );

    /**
     * Example: ES gives the label followed by " (ES)", since "es_ES" splits at "_" and "es" is
     * uppercased.
     */
    fun getDisplayName(context: Context) =
        context.getString(nameResId) + " (${locale.split("_").getOrNull(0)?.uppercase(Locale.getDefault())})"

    companion object {
        @JvmStatic
        fun getNameArray(context: Context): Array<String> =
            values().map { context.getString(it.nameResId) }.toTypedArray()

        @JvmStatic
        fun getByLocale(locale: String?): LocaleEnum {
            // Exact, case-sensitive match; null or an unknown code falls back to EN.
            values().forEach { if(it.locale == locale) return@getByLocale it }
            return LocaleEnum.EN
        }
    }

}
