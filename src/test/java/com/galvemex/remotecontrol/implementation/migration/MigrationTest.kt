/*
 * Tests migration of persisted remote control data against a Robolectric-backed DataStoreImpl.
 * `analytics` collects every logged event and its parameters in `events`, so tests can assert what
 * a migration reported. store() configures a DataStoreImpl for a serial pair, M1/M2 by default.
 * The tests cover the version-gated DeleteCacheAndAppDataMigration, the DataMigration builder that
 * moves or converts one key, and MigrationHandler's pairing-dependent cache clearing and recorded
 * version.
 */
package com.galvemex.remotecontrol.implementation.migration

import com.galvemex.remotecontrol.BinauralOptionalDeviceSerial
import com.galvemex.remotecontrol.StorageKeyPair
import com.galvemex.remotecontrol.StorageKeys
import com.galvemex.remotecontrol.StorageType
import com.galvemex.remotecontrol.TestDevice
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.RCDevice
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.CrosSide
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.Side
import com.galvemex.remotecontrol.interfacemodel.versioning.getSemVer
import com.galvemex.remotecontrol.implementation.migration.migrations.DeleteCacheAndAppDataMigration
import com.galvemex.remotecontrol.implementation.remotecontrol.AnalyticsLoggerImpl
import com.galvemex.remotecontrol.implementation.remotecontrol.DataStoreImpl
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.AnalyticsLoggerAccess
import com.galvemex.remotecontrol.interfacemodel.versioning.SemanticVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MigrationTest {

    /**
     * JUnit creates a new instance per test, so each test starts with an empty event list.
     */
    private val events = mutableListOf<Pair<String, Map<String, String>>>()
    private val analytics = AnalyticsLoggerImpl(object : AnalyticsLoggerAccess {
        override fun logPayload(payload: String) {}
        override fun logEvent(event: String, params: Map<String, String>) { events += event to params }
    })

    /**
     * A null right serial configures the store for a single device.
     */
    private fun store(left: String = "M1", right: String? = "M2") = DataStoreImpl(RuntimeEnvironment.getApplication())
        .apply { configureFor(BinauralOptionalDeviceSerial(left, right)) }

    @Test
    fun deleteCacheMigrationRunsOnlyAcrossItsThresholdAndReportsTheResult() {
        val store = store()
        store.setInt(StorageKeys.TOGGLE_LIMIT_CACHE.key, 5)
        store.setString(StorageKeys.LAST_KNOWN_HD_STATE_ID.leftKey, "state")

        // Going from 27.6.2 to 28.0.0 is not applicable, so the cache stays and nothing is logged.
        // Going from 27.6.1 to 27.6.2 runs the migration, removes both seeded keys and logs once.
        val skipped = DeleteCacheAndAppDataMigration.migrateIfApplicable(
            SemanticVersion(27, 6, 2), SemanticVersion(28, 0, 0), analytics, "test", store)
        assertEquals(Migration.MigrationResult.NOT_APPLICABLE, skipped)
        assertTrue(store.hasValueFor(StorageKeys.TOGGLE_LIMIT_CACHE))
        assertTrue(events.isEmpty())

        val done = DeleteCacheAndAppDataMigration.migrateIfApplicable(
            SemanticVersion(27, 6, 1), SemanticVersion(27, 6, 2), analytics, "test", store)
        assertEquals(Migration.MigrationResult.SUCCESS, done)
        assertFalse(store.hasValueFor(StorageKeys.TOGGLE_LIMIT_CACHE))
        // The left state id was stored as a string, so its presence is checked through an explicit
        // STRING key pair.
        assertFalse(store.hasValueFor(StorageKeyPair(StorageKeys.LAST_KNOWN_HD_STATE_ID.leftKey, StorageType.STRING)))
        // single() fails if more than one event was logged, so the migration must report exactly
        // one.
        assertEquals("rc_migration_event", events.single().first)
        assertEquals("success", events.single().second["MigrationResult"])
    }

    @Test
    fun dataMigrationStepConvertsTheValueAndRemovesTheOldKey() {
        val store = store()
        store.setBoolean("muted", true)
        // The converter maps true to 1; the value moves to the new key and the old boolean key is
        // removed.
        DataMigration.fromBoolean("muted").toInt(newKey = "muteLevel") { if (it) 1 else 0 }.migrate(store)
        assertEquals(1, store.getInt("muteLevel", -1))
        assertFalse(store.hasValueFor(StorageKeyPair("muted", StorageType.BOOLEAN)))

        // A missing source key leaves the target untouched.
        DataMigration.fromInt("absent").toSameType(newKey = "muteLevel").migrate(store)
        assertEquals(1, store.getInt("muteLevel", -1))
    }

    @Test
    fun inPlaceMigrationWithTheSameKeyAndTypeKeepsTheValue() {
        val store = store()
        store.setInt("level", 3)
        // When source and target have the same key and type, the value survives instead of being
        // removed as an old key.
        DataMigration.fromInt("level").toSameType().migrate(store)
        assertEquals(3, store.getInt("level", -1))
    }

    @Test
    fun handlerClearsTheCacheOnlyWhenBothSidesArePairedAndRecordsTheMigratedVersion() {
        // One handler serves both cases; only the store and the devices differ.
        val handler = MigrationHandler(RuntimeEnvironment.getApplication(), analytics)
        val plain = store("P1", null).apply { setInt(StorageKeys.TOGGLE_LIMIT_CACHE.key, 5) }
        handler.handle(plain, SideRelated.Individual<RCDevice>(TestDevice(Side.LEFT, "P1"), null))
        // With only a left device, the cache value 5 stays untouched, yet the migrated version is
        // still recorded as 29.5.0.
        assertEquals(5, plain.getInt(StorageKeys.TOGGLE_LIMIT_CACHE.key, 0))
        assertEquals(SemanticVersion(29, 5, 0), plain.getSemVer("MIGRATED_REMOTE_CONTROL_VERSION", SemanticVersion(0, 0, 0)))

        val cros = store("C1", "C2").apply { setInt(StorageKeys.TOGGLE_LIMIT_CACHE.key, 5) }
        // With two devices, here a CROS TX/RX pair, the handler clears the cache.
        handler.handle(cros, SideRelated.Individual<RCDevice>(
            TestDevice(Side.LEFT, "C1", crosSide = CrosSide.TX), TestDevice(Side.RIGHT, "C2", crosSide = CrosSide.RX)))
        assertFalse(cros.hasValueFor(StorageKeys.TOGGLE_LIMIT_CACHE))
    }
}
