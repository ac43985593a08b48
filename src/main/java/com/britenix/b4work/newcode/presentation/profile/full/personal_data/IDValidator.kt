/*
 * Checks identity codes in two formats: getType tells them apart by regex, and an NIE is rewritten
 * into the DNI form so that both use the same control-letter check.
 */
package com.britenix.b4work.newcode.presentation.profile.full.personal_data

object IDValidator {

    private const val DNI_REGEX = "[0-9]{7,8}[A-Z]"
    private const val DNI_LETTERS = "TRWAGMYFPDXBNJZSQVHLCKE"
    private const val NIE_REGEX = "[X-Z][0-9]{7,8}+[A-Z]"

    private enum class IDType { DNI, NIE }

    // The control letter is the number modulo 23 looked up in DNI_LETTERS
    fun validateNIF(text: String): Boolean {
        return when (getType(text)) {
            // Everything before the last character is the number. For example, with 12345678Z,
            // 12345678 % 23 = 14, and DNI_LETTERS[14] is 'Z', so the code passes.
            IDType.DNI -> DNI_LETTERS[text.substring(0, text.length - 1).toInt() % 23 ] == text.last()
            else -> false
        }
    }

    fun validateNIE(text: String): Boolean {
        return when (getType(text)) {
            // The leading letter becomes a digit (X becomes nothing, Y becomes 1, Z becomes 2),
            // and the result must pass validateNIF; every other case gives false.
            IDType.NIE -> when(text[0]) {
                'X' -> validateNIF("${""}${text.substring(1)}")
                'Y' -> validateNIF("${"1"}${text.substring(1)}")
                'Z' -> validateNIF("${"2"}${text.substring(1)}")
                else -> null
            }
            else -> null
        } ?: false
    }

    private fun getType(text: String): IDType? =
         when {
             text.matches(DNI_REGEX.toRegex()) -> IDType.DNI
             text.matches(NIE_REGEX.toRegex()) -> IDType.NIE
             else -> null
        }

}
