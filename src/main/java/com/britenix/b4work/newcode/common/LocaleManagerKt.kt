/*
 * Builds a language_COUNTRY tag from a Locale and normalizes stored codes.
 */
@file:JvmName("LocaleManagerKt")

package com.britenix.b4work.newcode.common

import android.annotation.SuppressLint
import java.util.Locale

@SuppressLint("NewApi")
internal fun getProperlyLanguage(language: String): String {
    return when {
        // Any code with country ES, such as "ca_ES", becomes "es_ES"; "es" alone stays unchanged.
        language.split("_").getOrNull(1) == "ES" -> LocaleEnum.ES.locale
        else -> language
    }
}

@SuppressLint("NewApi")
internal fun Locale.getCustomTag() = "$language"+"_"+"$country"
