/*
 * Parses a dd-MM-yyyy date string into epoch seconds in the default time zone.
 */
package com.britenix.b4work.newcode.presentation.extensions

import java.text.SimpleDateFormat
import java.util.Locale

fun String.fromBirthDateToMillis(): Long {
    // Unparseable input throws ParseException from parse.
    return (SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(this)?.time?.div(1000)
        ?: 0)
}
