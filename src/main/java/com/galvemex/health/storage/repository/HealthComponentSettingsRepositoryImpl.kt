/*
 * Keeps the health component's settings in two places: SharedPreferences holds a plain
 * sync-enabled flag, the legacy-records-cleared marker and the component version, while the
 * DAO-backed table records every sync-enabled change together with its timestamp. Every sync-state
 * read from either place falls back to getDefaultSyncEnabledState when nothing is stored.
 * Preference writes go through the core-ktx edit helper, which applies the change without
 * blocking.
 */
package com.galvemex.health.storage.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.db.dao.SyncEnabledStateDao
import com.galvemex.health.db.entity.SyncEnabledStateEntity
import com.galvemex.health.utils.datetime.Interval
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class HealthComponentSettingsRepositoryImpl(
    private val preferences: SharedPreferences,
    private val syncEnabledStateDao: SyncEnabledStateDao,
) : HealthComponentSettingsRepository {

    // region Shared preferences

    override fun getPrefsSyncEnabledState(): SyncEnabledState =
        preferences.getString(KEY_SYNC_SERVICE_STATE, null)
            ?.let(SyncEnabledState::valueOf)
            ?: getDefaultSyncEnabledState()

    /**
     * Stores the enum name so that getPrefsSyncEnabledState can rebuild it with valueOf, which
     * throws for a stored name that no longer matches a constant.
     */
    override fun setPrefsSyncEnabledState(state: SyncEnabledState) {
        preferences.edit {
            putString(KEY_SYNC_SERVICE_STATE, state.name)
        }
    }

    override fun removeSyncEnabledStatePref() {
        preferences.edit {
            remove(KEY_SYNC_SERVICE_STATE)
        }
    }

    // endregion

    // region Sync enabled state

    override fun getSyncEnabledStateFlow(): Flow<SyncEnabledState> =
        syncEnabledStateDao.getCurrentSyncEnabledStateFlow()
            .map { it?.syncState ?: getDefaultSyncEnabledState() }

    override suspend fun getSyncEnabledState(): SyncEnabledState =
        syncEnabledStateDao.getCurrentSyncEnabledState()?.syncState
            ?: getDefaultSyncEnabledState()

    override suspend fun setSyncEnabledState(state: SyncEnabledState) {
        // Each call adds a new row stamped with the current time instead of updating one, so the
        // table builds a history of changes; a row that conflicts with an existing one is dropped.
        syncEnabledStateDao.insertOrIgnoreSuspend(SyncEnabledStateEntity.create(Instant.now(), state))
    }

    /**
     * Keys are the change timestamps, and associate keeps the last pair for a repeated key, so two
     * rows with the same changedAt collapse into the one the DAO returned later.
     */
    override suspend fun getSyncEnabledStatesWithin(interval: Interval): Map<Instant, SyncEnabledState> =
        syncEnabledStateDao.getSyncEnabledStatesWithin(start = interval.start, end = interval.end)
            .associate { it.changedAt to it.syncState }

    /**
     * Turns true once any row has been inserted, even if that row stores the default state.
     */
    override suspend fun isSyncEnabledStateExists(): Boolean =
        syncEnabledStateDao.getSyncEnabledStateCount() > 0

    // endregion

    // region Health records

    override fun isLegacyHealthRecordsCleared(): Boolean =
        preferences.getBoolean(KEY_LEGACY_RECORDS_CLEARED, false)

    override fun setLegacyHealthRecordsCleared() {
        preferences.edit { putBoolean(KEY_LEGACY_RECORDS_CLEARED, true) }
    }

    // endregion

    // region Component version

    override suspend fun getComponentVersion(): Int =
        preferences.getInt(KEY_COMPONENT_VERSION, 0)

    /**
     * Until this is first called, getComponentVersion returns 0.
     */
    override suspend fun setComponentVersion(version: Int) {
        preferences.edit { putInt(KEY_COMPONENT_VERSION, version) }
    }

    // endregion

    override fun getDefaultSyncEnabledState(): SyncEnabledState {
        // The -1 fallback stands for "no initial state stored", so an absent key or an id that
        // matches no entry gives DISABLED.
        val stateId = preferences.getInt(KEY_INITIAL_SYNC_ENABLED_STATE, -1)
        return SyncEnabledState.entries.find { it.id == stateId } ?: SyncEnabledState.DISABLED
    }

    companion object {
        private const val KEY_SYNC_SERVICE_STATE = "sync_service_state"
        private const val KEY_LEGACY_RECORDS_CLEARED = "legacy_records_cleared"
        private const val KEY_COMPONENT_VERSION = "component_version"
        private const val KEY_INITIAL_SYNC_ENABLED_STATE = "initial_sync_enabled_state"
    }
}
