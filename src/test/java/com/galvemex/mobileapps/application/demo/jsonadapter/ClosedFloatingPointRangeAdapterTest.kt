/*
 * Checks that the demo range adapter builds a range from start and end, writes it back unchanged,
 * and yields an empty range when start exceeds end.
 */
package com.galvemex.mobileapps.application.demo.jsonadapter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ClosedFloatingPointRangeAdapterTest {

    @Test
    fun demoRangesComeFromStartAndEndAndAReversedOneIsEmpty() {
        val adapter = ClosedFloatingPointRangeAdapter()

        val range = adapter.fromJson(ClosedFloatingPointRangeJson(-6.0, 6.0))
        assertEquals(-6.0..6.0, range)
        assertEquals(ClosedFloatingPointRangeJson(-6.0, 6.0), adapter.toJson(range))
        assertTrue(adapter.fromJson(ClosedFloatingPointRangeJson(1.0, 0.0)).isEmpty())
    }
}
