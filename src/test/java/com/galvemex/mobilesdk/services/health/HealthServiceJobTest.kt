/*
 * Checks the health service end to end on a simulated pair: device objects describing a boot cycle
 * and its interval logs are placed on the left device, sync is enabled, one interval is synced,
 * and the step-count total read from the statistics must equal the logged values. The health
 * database is opened without encryption before the rig builds the SDK, and both are released after
 * each test.
 */
package com.galvemex.mobilesdk.services.health

import android.app.Application
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.generated.BootCycleId
import com.galvemex.communicationtypes.generated.ChargingPeriods
import com.galvemex.communicationtypes.generated.ChargingState
import com.galvemex.communicationtypes.generated.ChargingStateBox
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.FittingId
import com.galvemex.communicationtypes.generated.IntervalLogging
import com.galvemex.communicationtypes.generated.IntervalLoggingStepCount
import com.galvemex.communicationtypes.generated.IntervalLoggingTime
import com.galvemex.communicationtypes.generated.PhoneEarSide
import com.galvemex.communicationtypes.generated.TimeInSeconds
import com.galvemex.communicationtypes.generated.rawName
import com.galvemex.communicationtypes.semantictypes.TimeStampGuid
import com.galvemex.health.db.HealthDatabaseHelper
import com.galvemex.mobilecore.SimulatedHearingDevice
import com.galvemex.mobilecore.putObject
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DateInterval
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.monitoring.SdkWithSimulatedPair
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The health service the SDK hands out for a paired (simulated) device: with sync enabled, an
 * interval the device logs is synced into the health database and its statistics serve it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthServiceJobTest {
    /**
     * Rebuilt in setUp for every test, so device objects and the SDK singleton never carry over
     * between tests.
     */
    private lateinit var rig: SdkWithSimulatedPair

    @Before
    fun setUp() {
        // SQLCipher's native library does not load on this host: the database is opened unencrypted
        // first, and the helper hands that one to the SDK's health component.
        HealthDatabaseHelper.getHealthDatabase(RuntimeEnvironment.getApplication(), useEncryption = false)
        // No monitoring features are listed. The supported-objects item answers with the five
        // logging objects that the sync reads.
        rig = SdkWithSimulatedPair("", mapOf("InfoType=HiSupportedObjectsMobile" to SUPPORTED_OBJECTS))
    }

    @After
    fun tearDown() {
        rig.dispose()
        // the SDK's health service leaves its component, and the database it opened, to the process
        HealthDatabaseHelper.dispose()
    }

    @Test
    fun aStepCountLoggedByTheDeviceIsSyncedIntoTheDatabase() {
        // Both devices are paired, but only the left one is given to the health service.
        val left = rig.pairBoth().single { it.bluetoothName == "HD-Left" }
        // boot cycle 1, on for two hours, discharging, nothing charged or logged yet
        val device = rig.simulated[0].apply {
            has(DeviceObjectId.BOOT_CYCLE_ID, BootCycleId(1))
            has(DeviceObjectId.TIME_SINCE_REBOOT, TimeInSeconds(7200))
            has(DeviceObjectId.BATTERY_CHARGING_STATE, ChargingStateBox(ChargingState.DISCHARGING))
            has(DeviceObjectId.FITTING_ID, FittingId(TimeStampGuid(86_400, 1.toShort())))
            has(DeviceObjectId.PHONE_EAR_SIDE, PhoneEarSide(false))
            has(DeviceObjectId.CHARGING_PERIODS, ChargingPeriods(-1, -1, 100))
            has(DeviceObjectId.INTERVAL_LOGGING, IntervalLogging(-1, -1, 100))
        }
        val service = rig.sdk.getHealthService(setOf(left))
        // start only reports that the request was accepted, so RUNNING is awaited before sync is
        // enabled.
        assertTrue(rig.result<Unit> { service.start(it, null) } is AsyncResult.Success)
        rig.await(service.serviceState) { it == ServiceState.RUNNING }

        // enabling skips what the device logged before; it is done when the sync date is published
        service.sync.enableSync()
        // The last sync date for the left device is published only once enabling has finished.
        // Writing the new interval before then could make it count as already logged and skip it.
        rig.await(service.sync.lastSyncDates) { it[left] != null }

        // the device then logs one half-hour interval of its boot cycle
        device.has(DeviceObjectId.INTERVAL_LOGGING_TIME_TABLE, IntervalLoggingTime(1, 600, 1800))
        device.has(DeviceObjectId.INTERVAL_LOGGING_STEP_COUNT_TABLE, IntervalLoggingStepCount(100, 50, 10))
        // Rewriting INTERVAL_LOGGING after the tables makes the new entries visible together with
        // their time and step-count rows.
        device.has(DeviceObjectId.INTERVAL_LOGGING, IntervalLogging(0, 0, 100))
        // answer is used here instead of result because the callback receives a map of per-device
        // results, not a single AsyncResult.
        val synced = rig.answer<Map<PairedDevice, AsyncResult<HealthSyncData, SMError>>> { service.sync.syncHealthData(25, it) }
        assertTrue("$synced", synced[left] is AsyncResult.Success)

        val now = System.currentTimeMillis()
        // A window from one day before to one hour after now, so the interval just synced falls
        // inside it.
        val day = DateInterval(Date(now - TimeUnit.DAYS.toMillis(1)), Date(now + TimeUnit.HOURS.toMillis(1)))
        // INDIVIDUAL grouping keys the totals by DeviceInfo. The entry is then matched by serial
        // number, because the key is not the PairedDevice.
        val total = rig.result<Map<DeviceInfo, StepCount>> { service.statistics.getTotal(HealthStatisticsMetric.STEP_COUNT, day, HealthDataGroupingMode.INDIVIDUAL, it) }
        // The stored total has the same three values that were written to the step-count table.
        assertEquals(StepCount(100, 50, 10), (total as AsyncResult.Success).result.entries.single { it.key.serialNumber == left.serialNumber }.value)
    }

    /**
     * Writes the serialized structure under the object's numeric id. A later write to the same id
     * replaces the earlier content.
     */
    private fun SimulatedHearingDevice.has(id: DeviceObjectId, content: StructureType) =
        putObject(id.value, content.serialize().toByteArray())

    private companion object {
        // Builds one SupportedObject element per id from its raw name, with no separator between
        // elements, inside a SupportedObjects root.
        val SUPPORTED_OBJECTS = listOf(
            DeviceObjectId.CHARGING_PERIODS, DeviceObjectId.CHARGING_PERIODS_TIME_TABLE,
            DeviceObjectId.INTERVAL_LOGGING, DeviceObjectId.INTERVAL_LOGGING_TIME_TABLE,
            DeviceObjectId.INTERVAL_LOGGING_STEP_COUNT_TABLE,
        ).joinToString("", "<SupportedObjects>", "</SupportedObjects>") { "<SupportedObject Name=\"${it.rawName}\"/>" }
    }
}
