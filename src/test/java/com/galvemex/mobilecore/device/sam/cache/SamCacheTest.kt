/*
 * Checks that SamCache stores device answers in the singular object cache and marks tracked values
 * valid. invalidate makes values of one volatility invalid but keeps them readable. SamCacheState
 * decides whether the boot cycle or transaction changed; a state with no ids yet never reports a
 * change.
 */
package com.galvemex.mobilecore.device.sam.cache

import com.galvemex.communicationtypes.deviceobject.Volatility
import com.galvemex.communicationtypes.generated.BatteryState
import com.galvemex.communicationtypes.generated.BatteryStateBox
import com.galvemex.communicationtypes.generated.BatteryStateDeviceObject
import com.galvemex.communicationtypes.generated.BatteryStateV2
import com.galvemex.communicationtypes.generated.BatteryStateV2Box
import com.galvemex.communicationtypes.generated.BatteryStateV2DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.TestNumeric
import com.galvemex.communicationtypes.generated.TestNumericDeviceObject
import com.galvemex.mobilecore.loggers.Logger
import com.galvemex.mobilecore.loggers.LoggingLevel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The SAM cache keeps what the device answered and drops it by volatility: a new boot cycle drops
 * the volatile values, a new configuration transaction the persistent ones; values that are not
 * tracked are never served from the cache.
 */
class SamCacheTest {

    /**
     * Swallows every log message so the cache's logger prints nothing.
     */
    private val silent = object : Logger {
        override fun log(level: LoggingLevel, messageBlock: () -> String?) = Unit
    }

    /**
     * Kept as a field so the test can inspect what samCache puts there; the notifier and array
     * caches stay empty.
     */
    private val singular = SingularObjectCache()

    private val samCache = SamCache(
        "00:11:22:33:44:55",
        NotifierObjectCache(),
        singular,
        ArrayObjectCache(),
        object : SamCacheLoggerFactory {
            override fun create(deviceAddress: String) = SamCacheLogger(deviceAddress, silent)
        },
    )

    /**
     * By the assertions below, battery state is volatile, test numeric is persistent, and battery
     * state V2 is not tracked.
     */
    private val volatileBattery = BatteryStateDeviceObject(BatteryStateBox(BatteryState.WARNING))
    private val persistentNumeric = TestNumericDeviceObject(TestNumeric(7))
    /**
     * Any value will do; only the object's id decides how it is cached.
     */
    private val untrackedBattery = BatteryStateV2DeviceObject(BatteryStateV2Box(BatteryStateV2.entries.first()))

    @Test
    fun `values are kept until their volatility is invalidated, and stay readable as invalid`() = runBlocking {
        samCache.putAll(listOf(volatileBattery, persistentNumeric, untrackedBattery))

        assertTrue(singular.containsValid(DeviceObjectId.BATTERY_STATE))
        assertTrue(singular.containsValid(DeviceObjectId.TEST_NUMERIC))
        // not tracked: stored, never valid
        assertFalse(singular.containsValid(DeviceObjectId.BATTERY_STATE_V2))

        samCache.invalidate(Volatility.VOLATILE)
        assertFalse(singular.containsValid(DeviceObjectId.BATTERY_STATE))
        assertTrue(singular.containsValid(DeviceObjectId.TEST_NUMERIC))
        // The !! holds because invalidating keeps the entry and only changes its validity.
        val dropped = singular.getValidOrInvalid(DeviceObjectId.BATTERY_STATE)!!
        assertEquals(volatileBattery, dropped.deviceObject)
        assertEquals(Validity.INVALID, dropped.validity)

        samCache.invalidate(Volatility.PERSISTENT)
        // Persistent invalidation now covers the numeric that volatile invalidation left valid.
        assertFalse(singular.containsValid(DeviceObjectId.TEST_NUMERIC))

        // a fresh answer from the device makes the value valid again
        samCache.putAll(listOf(volatileBattery))
        assertTrue(singular.containsValid(DeviceObjectId.BATTERY_STATE))
    }

    @Test
    fun `a new boot cycle or transaction id is a change only once the ids are known`() {
        // These ids serve as the last state read from the device.
        val known = SamCacheState(bootCycleId = 5, persistentAccessId = 3, transactionId = 9)

        // the first state read after start never drops anything
        assertFalse(SamCacheState().hasBootCycleIdChanged(known))
        assertFalse(SamCacheState().hasTransactionIdChanged(known))

        assertTrue(known.hasBootCycleIdChanged(known.copy(bootCycleId = 6)))
        // A change in the volatile access id alone is not a new boot cycle.
        assertFalse(known.hasBootCycleIdChanged(known.copy(volatileAccessId = 1)))
        assertTrue(known.hasTransactionIdChanged(known.copy(transactionId = 10)))
        // The persistent id counts as increased only upward: 3 to 4 is true, 3 to 2 is false.
        assertTrue(known.hasPersistentIdIncreased(known.copy(persistentAccessId = 4)))
        assertFalse(known.hasPersistentIdIncreased(known.copy(persistentAccessId = 2)))
    }
}
