/*
 * Drives a HealthComponent end to end under Robolectric against SimulatedHealthDevice, an
 * in-memory device whose samAccess answers reads from fixed singular values and from two tables
 * that logInterval appends to. The component runs its work on a dedicated HandlerThread, so the
 * test waits for results either with a latch around each sync (syncNow) or by polling a condition
 * (waitFor). The device's infoAccess tells the component which objects the product supports, and
 * samAccess can read exactly those. The order of steps matters: sync is enabled before the
 * interval is logged, so that interval counts as unread at the next sync.
 */
package com.galvemex.health.component

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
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
import com.galvemex.health.MetricType
import com.galvemex.health.analytics.AnalyticsConsentProvider
import com.galvemex.health.analytics.HealthAnalyticsLogger
import com.galvemex.health.common.DateInterval
import com.galvemex.health.common.Result
import com.galvemex.health.component.service.sync.DataSyncService
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.device.model.CrosIdentification
import com.galvemex.health.device.model.Device
import com.galvemex.health.device.model.DeviceContext
import com.galvemex.health.device.model.DeviceDescriptor
import com.galvemex.health.device.model.DeviceProduct
import com.galvemex.health.device.samaccess.SamAccess
import com.galvemex.health.device.samaccess.SamAccessPriority
import com.galvemex.health.device.samaccess.SamReadRequest
import com.galvemex.health.device.samaccess.SamWriteRequest
import com.galvemex.health.features.HealthInfoAccess
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.Side
import com.galvemex.health.model.log.HealthLogs
import com.galvemex.health.model.log.StepCount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * A device's step counts go through the component as the SDK drives it: a sync fails while sync is
 * off; sync is enabled, the device logs an interval, a sync reads it over the device's objects and
 * the health service's statistics serve it from the (unencrypted) database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthComponentSyncTest {

    /**
     * The thread is started at construction so its looper exists when the component's Handler is
     * built; tearDown quits it after the component is disposed.
     */
    private val thread = HandlerThread("health-test").apply { start() }
    private lateinit var component: HealthComponent

    @After
    fun tearDown() {
        // component is assigned only inside the test, so teardown checks initialization first;
        // otherwise a failed construction would also throw UninitializedPropertyAccessException
        // here.
        if (::component.isInitialized) component.dispose()
        thread.quitSafely()
    }

    @Test
    fun stepsLoggedByTheDeviceAreSyncedAndServedByTheStatistics() {
        val device = SimulatedHealthDevice("SN-1")
        // The device set and infoAccess come from the same simulated device, so the objects the
        // component sees as supported are the ones its samAccess can read.
        component = HealthComponent(
            RuntimeEnvironment.getApplication(),
            Handler(thread.looper),
            setOf(device),
            infoAccess = device.infoAccess,
            logService = null,
            healthAnalyticsLogger = NoAnalyticsLogger,
            analyticsConsentProvider = NoConsents,
            componentConfiguration = HealthComponentConfiguration().apply { setEnableEncryption(false) },
        )
        val sync = component.getDataSyncService()

        // Sync starts switched off (the stored default): a sync then reads nothing and fails.
        val disabled = syncNow(sync)
        // One device yields exactly one result, which single() enforces, and Result.Failure is
        // compared by equality down to the nested failure reason.
        assertEquals(Result.Failure<HealthLogs>(HealthError.DataSyncFailure(HealthError.DataSyncFailureReason.SyncDisabled)), disabled.values.single())

        // Enabling reads the device's sequence numbers and skips what it logged before; it is done
        // when the device's sync date is published.
        val syncDates = mutableListOf<Map<DeviceInfo, Date>>()
        // notifyOnRegistration = false keeps the value current at registration out of syncDates,
        // so only dates published after enabling count.
        val token = sync.lastSyncDates.register({ syncDates += it }, notifyOnRegistration = false)
        sync.setSyncEnabledState(SyncEnabledState.ENABLED)
        // Polls until some published map holds a date for SN-1.
        waitFor { syncDates.any { dates -> dates.keys.any { it.serialNumber == "SN-1" } } }
        assertEquals(SyncEnabledState.ENABLED, sync.syncEnabledState.value)

        // The device then logs one half-hour interval of its current boot cycle.
        device.logInterval(startTime = 600, duration = 1800, steps = IntervalLoggingStepCount(100, 50, 10))

        // With one interval logged, INTERVAL_LOGGING now reports (0, 0, 100) instead of (-1, -1,
        // 100), so this sync has one record in each table to read.
        val results = syncNow(sync)
        assertTrue("sync failed: $results", results.values.single() is Result.Success)

        val now = System.currentTimeMillis()
        // The window runs from a day before now to an hour after. It covers the logged interval,
        // which sits 600 to 2400 seconds after a boot two hours back, that is, roughly 6600 to
        // 4800 seconds ago.
        val interval = DateInterval.create(Date(now - TimeUnit.DAYS.toMillis(1)), Date(now + TimeUnit.HOURS.toMillis(1)))
        val total = component.getHealthService().total<StepCount>(MetricType.STEP_COUNT, interval, false)

        // Entries are matched by serial number, so the test depends only on the serial and not on
        // the rest of DeviceInfo.
        val steps = (total as Result.Success).result.entries.single { it.key.serialNumber == "SN-1" }.value
        assertEquals(StepCount(100, 50, 10), steps)
        token.hashCode() // kept alive until here: observers are held weakly
    }

    /**
     * The callback runs on the component's thread; CountDownLatch makes the assignment to results
     * visible here once await returns. The 30-second timeout fails the test instead of hanging it.
     */
    private fun syncNow(sync: DataSyncService): Map<DeviceInfo, Result<HealthLogs>> {
        val latch = CountDownLatch(1)
        var results: Map<DeviceInfo, Result<HealthLogs>> = emptyMap()
        sync.sync(25) { results = it; latch.countDown() }
        assertTrue("sync did not complete", latch.await(30, TimeUnit.SECONDS))
        return results
    }

    /**
     * Checks the condition every 20 ms and fails the test once 30 seconds have passed without it
     * holding.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("condition not met in time", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /**
     * Discards every analytics event and payload.
     */
    private object NoAnalyticsLogger : HealthAnalyticsLogger {
        override fun logEvent(event: String, params: Map<String, String>) = Unit
        override fun logPayload(payload: String) = Unit
    }

    /**
     * Never grants consent, and the change flow completes without emitting.
     */
    private object NoConsents : AnalyticsConsentProvider {
        override fun isConsentProvided(schemaId: String) = false
        override val consentsChangeFlow: Flow<Unit> = emptyFlow()
    }
}

/**
 * A hearing device kept in memory: its device objects answer reads through [SamAccess]; it has
 * been on for two hours in boot cycle 1, discharging, and logs intervals with step counts.
 */
private class SimulatedHealthDevice(serialNumber: String) : Device {
    /**
     * The descriptor, connection state and context are fixed StateFlows: a left-side, connected
     * device without CROS.
     */
    override val descriptor = MutableStateFlow(
        DeviceDescriptor(serialNumber, Side.LEFT, DeviceProduct("SimProduct", "1.0", "1.0"), CrosIdentification.NO_CROS)
    )
    override val connectionState = MutableStateFlow(DeviceConnectionState.CONNECTED)
    override val context = MutableStateFlow(DeviceContext(UUID.randomUUID()))

    /**
     * Epoch seconds two hours before the device is created; TIME_SINCE_REBOOT is derived from it,
     * so it reads about 7200 plus the time elapsed since.
     */
    private val bootStart = System.currentTimeMillis() / 1000 - 7200
    /**
     * Parallel tables: index i of intervalTimes and of stepCounts describe the same interval, and
     * logInterval appends to both so they stay the same length.
     */
    private val intervalTimes = mutableListOf<IntervalLoggingTime>()
    private val stepCounts = mutableListOf<IntervalLoggingStepCount>()

    /** What the product's info database lists as supported: charging periods and step count logging. */
    val infoAccess = object : HealthInfoAccess {
        override fun getProductVersions(productKey: String) = listOf("1.0")
        // Ignores its arguments and returns one SupportedObjects XML element listing each object
        // by its rawName.
        override fun getInfoItemXml(productKey: String, productVersion: String, baseProductVersion: String?, itemKey: String) =
            listOf(
                DeviceObjectId.CHARGING_PERIODS, DeviceObjectId.CHARGING_PERIODS_TIME_TABLE,
                DeviceObjectId.INTERVAL_LOGGING, DeviceObjectId.INTERVAL_LOGGING_TIME_TABLE,
                DeviceObjectId.INTERVAL_LOGGING_STEP_COUNT_TABLE,
            ).joinToString("", "<SupportedObjects>", "</SupportedObjects>") { "<SupportedObject Name=\"${it.rawName}\"/>" }
    }

    fun logInterval(startTime: Int, duration: Int, steps: IntervalLoggingStepCount) {
        // The first argument 1 matches the BOOT_CYCLE_ID the device reports, putting the interval
        // in its current boot cycle.
        intervalTimes += IntervalLoggingTime(1, startTime, duration)
        stepCounts += steps
    }

    /**
     * An unknown id throws, and the runCatching in samAccess turns that into a failed Result for
     * the component.
     */
    private fun singular(id: DeviceObjectId): StructureType = when (id) {
        DeviceObjectId.BOOT_CYCLE_ID -> BootCycleId(1)
        DeviceObjectId.TIME_SINCE_REBOOT -> TimeInSeconds(System.currentTimeMillis() / 1000 - bootStart)
        DeviceObjectId.BATTERY_CHARGING_STATE -> ChargingStateBox(ChargingState.DISCHARGING)
        DeviceObjectId.FITTING_ID -> FittingId(TimeStampGuid(86_400, 1.toShort()))
        DeviceObjectId.PHONE_EAR_SIDE -> PhoneEarSide(false)
        // Reports the same -1, -1 shape that SeqNumbers treats as an empty log, so there are never
        // charging periods to read.
        DeviceObjectId.CHARGING_PERIODS -> ChargingPeriods(-1, -1, LOG_CAPACITY)
        // With n intervals logged this reports (n - 1, 0, 100); for one interval that is (0, 0,
        // 100).
        DeviceObjectId.INTERVAL_LOGGING ->
            if (intervalTimes.isEmpty()) IntervalLogging(-1, -1, LOG_CAPACITY) else IntervalLogging(intervalTimes.size - 1, 0, LOG_CAPACITY)
        else -> throw IllegalArgumentException("object $id is not on the device")
    }

    private fun table(id: DeviceObjectId): List<StructureType> = when (id) {
        DeviceObjectId.INTERVAL_LOGGING_TIME_TABLE -> intervalTimes
        DeviceObjectId.INTERVAL_LOGGING_STEP_COUNT_TABLE -> stepCounts
        else -> throw IllegalArgumentException("table $id is not on the device")
    }

    /**
     * An array read slices the table with drop and take, so a request reaching past the end gets
     * fewer rows while the selector still echoes the requested count. For example, starting at 0
     * and asking for 5 rows of a one-row table returns 1 row.
     */
    private fun read(request: SamReadRequest): DeviceObject = when (request) {
        is SamReadRequest.Singular -> object : SingularDeviceObject {
            override val id = request.deviceObjectId
            override val content = singular(request.deviceObjectId)
        }
        is SamReadRequest.Array -> object : ArrayDeviceObject<StructureType> {
            override val id = request.deviceObjectId
            override val content = table(request.deviceObjectId)
                .drop(request.startingAt.toInt()).take(request.numberOfElements.toInt()).toTypedArray()
            override val selector = ElementSelector(request.numberOfElements.toInt(), request.startingAt.toInt())
        }
    }

    override val samAccess = object : SamAccess {
        // If any request in readObjects throws, the whole batch fails as one Result.
        override suspend fun readObject(samReadRequest: SamReadRequest, priority: SamAccessPriority) =
            runCatching { read(samReadRequest) }

        override suspend fun readObjects(samReadRequests: List<SamReadRequest>, priority: SamAccessPriority) =
            runCatching { samReadRequests.map { read(it) } }

        // Writes succeed without changing anything, and subscriptions never emit.
        override suspend fun writeObject(samWriteRequest: SamWriteRequest) = kotlin.Result.success(Unit)
        override suspend fun writeObjects(samWriteRequests: List<SamWriteRequest>) = kotlin.Result.success(Unit)
        override suspend fun subscribeToObject(deviceObjectId: DeviceObjectId): Flow<DeviceObject> = emptyFlow()
    }

    private companion object {
        const val LOG_CAPACITY = 100
    }
}
