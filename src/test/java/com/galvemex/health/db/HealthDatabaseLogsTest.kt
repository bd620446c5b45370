/*
 * Exercises HealthDatabase DAOs against an in-memory Room database created fresh for each test and
 * closed after it. Rows are chained: a device, then a device variation, then a log interval, then
 * a distance row. Each insertSuspend returns the generated id that the next row references. The
 * tests cover reading by time window and serial, cascading deletes, sequence numbers, fitting time
 * and sync enabled states.
 */
package com.galvemex.health.db

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.db.entity.DeviceEntity
import com.galvemex.health.db.entity.DeviceVariationEntity
import com.galvemex.health.db.entity.DistanceEntity
import com.galvemex.health.db.entity.LogIntervalEntity
import com.galvemex.health.db.entity.ReconstructedTimeEntity
import com.galvemex.health.db.entity.SyncEnabledStateEntity
import com.galvemex.health.model.Side
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant

/** Health logs through Room with the checked-in HealthDatabase_Impl and the hand-written DAO _Impls. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthDatabaseLogsTest {

    private lateinit var db: HealthDatabase

    private val start = Instant.parse("2026-12-01T10:00:00Z")

    @Before
    fun setUp() {
        // The in-memory database keeps nothing between tests, and allowMainThreadQueries lets the
        // non-suspending DAO calls run on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), HealthDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun distanceLogIsWrittenAndReadBackByIntervalAndDevice() = runBlocking {
        db.deviceDao().insertSuspend(DeviceEntity.create("SN-1", true))
        // The returned id is the device variation the interval refers to, and
        // getDeviceVariantIdSuspend later finds the same id by serial, side and flag.
        val deviceId = db.deviceVariationDao().insertSuspend(DeviceVariationEntity(0, "SN-1", Side.LEFT, true))
        val time = ReconstructedTimeEntity(start, start.plusSeconds(3600), ReconstructedTimeEntity.ACCURACY_EXACT)
        val intervalId = db.logIntervalDao().insertSuspend(LogIntervalEntity(0, 7, 120, 3600, 1, time, deviceId))
        db.distanceDao().insertSuspend(DistanceEntity(0, intervalId, 1200, 300))

        // The window opens a second before the interval starts and closes an hour after it ends,
        // so the one-hour interval lies inside.
        val rows = db.distanceDao().getDistance(start.minusSeconds(1), start.plusSeconds(7200), setOf("SN-1"))

        assertEquals(1, rows.size)
        assertEquals(1200, rows[0].distance.walkingDistance)
        assertEquals(300, rows[0].distance.runningDistance)
        assertEquals("SN-1", rows[0].device.serial)
        assertEquals(Side.LEFT, rows[0].device.side)
        assertEquals(time, rows[0].interval.reconstructedTime)
        assertEquals(deviceId, db.deviceVariationDao().getDeviceVariantIdSuspend("SN-1", Side.LEFT, true))
        // another device and a window before the log see nothing
        assertTrue(db.distanceDao().getDistance(setOf("SN-2")).isEmpty())
        assertTrue(db.distanceDao().getDistance(start.minusSeconds(7200), start.minusSeconds(1)).isEmpty())
    }

    @Test
    fun deletingIntervalsCascadesAndSeqNumbersFollowTheDevice() = runBlocking {
        db.deviceDao().insertSuspend(DeviceEntity.create("SN-1", true))
        val deviceId = db.deviceVariationDao().insertSuspend(DeviceVariationEntity(0, "SN-1", Side.RIGHT, false))
        // The start is null, so this interval counts as a record without start time.
        val time = ReconstructedTimeEntity(null, start, ReconstructedTimeEntity.ACCURACY_APPROXIMATE)
        val intervalId = db.logIntervalDao().insertSuspend(LogIntervalEntity(0, 3, 0, 60, null, time, deviceId))
        db.distanceDao().insertSuspend(DistanceEntity(0, intervalId, 10, 0))

        assertEquals(1, db.logIntervalDao().getNumberOfRecordsWithoutStartTime())
        // Deleting the interval also removes its distance row, so the distance count drops from 1
        // to 0.
        db.logIntervalDao().deleteRecordsWithoutStartTime()
        assertEquals(0, db.distanceDao().getCount())

        db.deviceDao().saveLoggedUsageSeqNo("SN-1", 57)
        assertEquals(57, db.deviceDao().getLoggedSeqNumbers("SN-1")!!.usageSeqNo)
        // Setting the fitting time resets the logged sequence numbers, so usageSeqNo goes from 57
        // to 1.
        db.deviceDao().updateFittingTimeAndResetSyncedSeqNumbers("SN-1", start)
        assertEquals(1, db.deviceDao().getLoggedSeqNumbers("SN-1")!!.usageSeqNo)
        assertEquals(start, db.deviceDao().getDeviceFittingTime("SN-1"))
        // An unknown serial gives null instead of throwing.
        assertNull(db.deviceDao().getSyncedSeqNumbers("SN-unknown"))
    }

    @Test
    fun syncEnabledStatesAreKeptInOrder() = runBlocking {
        val dao = db.syncEnabledStateDao()
        // With no rows the current state is null.
        assertNull(dao.getCurrentSyncEnabledState())
        dao.insertSuspend(SyncEnabledStateEntity.create(start, SyncEnabledState.ENABLED))
        dao.insertSuspend(SyncEnabledStateEntity.create(start.plusSeconds(60), SyncEnabledState.DISABLED))

        // The current state is the one with the latest time: DISABLED, inserted 60 seconds after
        // ENABLED.
        assertEquals(SyncEnabledState.DISABLED, dao.getCurrentSyncEnabledState()!!.syncState)
        // A window from start to start + 59 s includes the ENABLED row at exactly start and
        // excludes the DISABLED row at start + 60 s.
        assertEquals(
            listOf(SyncEnabledState.ENABLED),
            dao.getSyncEnabledStatesWithin(start, start.plusSeconds(59)).map { it.syncState },
        )
    }
}
