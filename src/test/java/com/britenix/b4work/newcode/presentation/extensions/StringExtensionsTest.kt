/*
 * Checks that isUpdateRequired compares dotted parts as numbers, so 2.9 is older than 2.10, and
 * answers false for a non-numeric version.
 */
package com.britenix.b4work.newcode.presentation.extensions

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StringExtensionsTest {

    @Test
    fun versionsAreComparedPartByPart() {
        assertTrue("2.9".isUpdateRequired("2.10"))
        assertFalse("1.2.10".isUpdateRequired("1.2.9"))
        assertFalse("2.9".isUpdateRequired("beta"))
    }
}
