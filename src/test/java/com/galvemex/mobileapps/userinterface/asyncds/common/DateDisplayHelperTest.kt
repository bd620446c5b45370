/*
 * Checks one case of the ISO 8601 trimming extension: a UTC time with a six-digit fraction comes
 * back with two fraction digits and its Z.
 */
package com.galvemex.mobileapps.userinterface.asyncds.common

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The trimming that brings a session's ISO 8601 time to the two fraction digits the display
 * helpers parse.
 */
class DateDisplayHelperTest {

    @Test
    fun aTimeInUtcWithAZKeepsTwoFractionDigitsAndItsZ() {
        assertEquals("2024-03-05T10:15:30.12Z", "2024-03-05T10:15:30.123456Z".trimISO8601TimeToMillisecondPrecision())
    }
}
