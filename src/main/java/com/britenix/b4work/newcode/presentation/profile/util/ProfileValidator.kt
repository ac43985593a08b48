/*
 * Validates profile form input: minimum and maximum text lengths, and Spanish DNI and NIE numbers,
 * where getType picks the format by regex and an NIE is rewritten into DNI form so that one
 * check-letter rule covers both.
 */
package com.britenix.b4work.newcode.presentation.profile.util

object ProfileValidator {
    private const val DNI_LETTERS = "TRWAGMYFPDXBNJZSQVHLCKE"
    private const val DNI_REGEX = "[0-9]{7,8}[A-Z]"
    private const val NIE_REGEX = "[X-Z][0-9]{7,8}+[A-Z]"
    private enum class IDType { DNI, NIE }

    /**
     * Whitespace counts toward the length, so " a" passes.
     */
    fun validTwoChars(text: String): Boolean {
        return text.isNotBlank() && text.length >= 2
    }

    fun validFourChars(text: String): Boolean {
        return text.isNotBlank() && text.length >= 4
    }

    fun validMaxChars(text: String, max: Int = 500): Boolean {
        return text.length <= max
    }

    /**
     * The digits modulo 23 index DNI_LETTERS, and that letter must be the last char. For example,
     * 12345678 % 23 = 14, so the letter must be the one at index 14.
     */
    fun validateNIF(text: String): Boolean {
        return if(getType(text) == IDType.DNI) {
            val num = text.substring(0, text.length - 1)
            DNI_LETTERS[num.toInt() % 23] == text.last()
        } else false
    }

    /**
     * A leading X, Y or Z becomes "", "1" or "2", and the result is checked as a DNI.
     */
    fun validateNIE(text: String): Boolean {
        return if(getType(text) == IDType.NIE) {
            when(text.first()) {
                'X' -> validateNIF("" + text.substring(1))
                'Y' -> validateNIF("1" + text.substring(1))
                'Z' -> validateNIF("2" + text.substring(1))
                else -> false
            }
        } else false
    }

    fun validWebsite(text: String, contains: String = ""): Boolean {
        return text.contains(contains)
    }

    /**
     * DNI is tried first, and the two patterns cannot both match because an NIE starts with a
     * letter.
     */
    private fun getType(text: String): IDType? {
        return when {
            DNI_REGEX.toRegex().matches(text) -> IDType.DNI
            NIE_REGEX.toRegex().matches(text) -> IDType.NIE
            else -> null
        }
    }
}
