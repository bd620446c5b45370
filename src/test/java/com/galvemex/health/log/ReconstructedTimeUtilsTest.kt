/*
 * Tests how reconstructMeasurementTime turns device times, given as seconds since boot, into
 * wall-clock ReconstructedTimes from a BootCycle. With a known boot start, times are the start
 * plus the offsets, and they stay exact. Without a start, times are counted back from the cycle's
 * end using the cycle's length, and only end instants come out, marked approximate.
 * reconstructExact requires a boot start.
 */
package com.galvemex.health.log

import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.log.ReconstructedTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.Instant

/** Device timestamps (seconds since boot) turned into wall-clock times from the boot cycle. */
class ReconstructedTimeUtilsTest {

    private val boot = Instant.parse("2026-12-01T06:00:00Z")
    private val end = Instant.parse("2026-12-01T16:00:00Z")

    @Test
    fun exactBootCycleGivesExactTimesFromItsStart() {
        val cycle = BootCycle(4, ReconstructedTime(boot, end, ReconstructedTime.Accuracy.EXACT), 0, 36000)

        val times = reconstructMeasurementTime(cycle, listOf(MeasurementTime.Interval(600, 300), MeasurementTime.Instant(1200)))

        // An interval at 600 s lasting 300 s maps to boot + 600 to boot + 900, and an instant at
        // 1200 s maps to a zero-length time at boot + 1200.
        assertEquals(ReconstructedTime(boot.plusSeconds(600), boot.plusSeconds(900), ReconstructedTime.Accuracy.EXACT), times[0])
        assertEquals(ReconstructedTime(boot.plusSeconds(1200), boot.plusSeconds(1200), ReconstructedTime.Accuracy.EXACT), times[1])
    }

    @Test
    fun bootCycleWithoutStartIsCountedBackFromItsEnd() {
        // 10 h in the cycle: 1 h charging, 9 h discharging; the boot instant is unknown
        val cycle = BootCycle(5, ReconstructedTime(null, end, ReconstructedTime.Accuracy.APPROXIMATE), 3600, 32400)

        val times = reconstructMeasurementTime(cycle, listOf(MeasurementTime.Interval(600, 300)))

        assertNull(times[0].start)
        // The cycle lasts 3600 + 32400 = 36000 s. The interval ends at 900 s, so it ends 36000 -
        // 900 = 35100 s before the cycle's end.
        assertEquals(end.minusSeconds(36000 - 600 - 300), times[0].end)
        assertEquals(ReconstructedTime.Accuracy.APPROXIMATE, times[0].accuracy)
    }

    @Test(expected = IllegalArgumentException::class)
    fun exactReconstructionNeedsTheBootStart() {
        // Even with EXACT accuracy, a boot cycle with a null start makes reconstructExact throw
        // IllegalArgumentException.
        reconstructExact(BootCycle(6, ReconstructedTime(null, end, ReconstructedTime.Accuracy.EXACT), 0, 10), listOf(MeasurementTime.Instant(1)))
    }
}
