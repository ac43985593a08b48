/*
 * Asserts that ProfileValidator accepts a NIF only with the check letter of its number, and a NIE
 * only once its X, Y or Z prefix is read as 0, 1 or 2.
 */
package com.britenix.b4work.newcode.presentation.profile.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ProfileValidatorTest {

    @Test
    fun nifNeedsTheCheckLetterOfItsNumber() {
        // 12345678 leaves 14 modulo 23, which is the place of Z in the standard check-letter
        // table.
        assertTrue(ProfileValidator.validateNIF("12345678Z"))
        assertFalse(ProfileValidator.validateNIF("12345678A"))
        assertFalse(ProfileValidator.validateNIF("X1234567L"))
    }

    @Test
    fun niePrefixCountsAsADigit() {
        assertTrue(ProfileValidator.validateNIE("X1234567L"))
        assertTrue(ProfileValidator.validateNIE("Y1234567X"))
        assertTrue(ProfileValidator.validateNIE("Z1234567R"))
        assertFalse(ProfileValidator.validateNIE("Y1234567L"))
        assertFalse(ProfileValidator.validateNIE("12345678Z"))
    }
}
