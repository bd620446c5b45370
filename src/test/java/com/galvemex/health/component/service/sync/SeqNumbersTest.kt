/*
 * Tests how SeqNumbers turns the oldest and newest sequence numbers of a circular log into array
 * read pointers, including the empty log and a range too long for the buffer.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.health.device.samaccess.SamReadRequestPointer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The reads a sync makes of a device's rolling log (a circular buffer of `count` slots). */
class SeqNumbersTest {

    @Test
    fun aRangeThatWrapsAroundTheBufferEndIsReadInTwoParts() {
        // With 100 slots, numbers 98 to 102 are 5 records: slots 98 and 99, then 0 to 2, since 102
        // mod 100 is 2. That gives 2 + 3 = 102 - 98 + 1 records.
        val pointers = SeqNumbers(oldest = 98, newest = 102, count = 100).toArrayContext()

        assertEquals(listOf(SamReadRequestPointer(offset = 98, count = 2), SamReadRequestPointer(offset = 0, count = 3)), pointers)
    }

    @Test
    fun anEmptyLogIsNotRead() {
        assertEquals(emptyList<SamReadRequestPointer>(), SeqNumbers(oldest = -1, newest = -1, count = 100).toArrayContext())
    }

    @Test(expected = IllegalArgumentException::class)
    fun aRangeLongerThanTheBufferIsRejected() {
        // The range 0 to 100 is 101 records, one more than the 100 slots hold.
        SeqNumbers(oldest = 0, newest = 100, count = 100).toArrayContext()
    }

    @Test
    fun aDeviceWithNoRecordsYetHasNothingToRead() {
        assertFalse(SeqNumbers.initial.hasUnreadLogs())
    }
}
