/*
 * Declares the settings store for the health component: a cleared flag for legacy records, the
 * sync-enabled state and a component version. Sync state can be read through deprecated blocking
 * prefs methods or through suspend replacements. It is also exposed as a Flow and as a lookup
 * within a time interval.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.utils.datetime.Interval
import kotlinx.coroutines.flow.Flow
import java.time.Instant

/**
 *  Stores settings for SDK
 */
interface HealthComponentSettingsRepository {

    fun setLegacyHealthRecordsCleared()

    /**
     * The replaceWith hint points to a suspend function, so migrated callers must run inside a
     * coroutine.
     */
    @Deprecated(
        message = "Method is deprecated. Use getSyncEnabledState() instead.",
        replaceWith = ReplaceWith("this.getSyncEnabledState()")
    )
    fun getPrefsSyncEnabledState(): SyncEnabledState

    fun getDefaultSyncEnabledState(): SyncEnabledState

    fun isLegacyHealthRecordsCleared(): Boolean

    @Deprecated(
        message = "Method is deprecated. Use setSyncEnabledState(state) instead.",
        replaceWith = ReplaceWith("this.setSyncEnabledState(state)")
    )
    fun setPrefsSyncEnabledState(state: SyncEnabledState)

    fun removeSyncEnabledStatePref()

    suspend fun isSyncEnabledStateExists(): Boolean

    suspend fun getSyncEnabledState(): SyncEnabledState

    fun getSyncEnabledStateFlow(): Flow<SyncEnabledState>

    /**
     * Results are keyed by Instant, so at most one state is returned per instant within the
     * interval.
     */
    suspend fun getSyncEnabledStatesWithin(interval: Interval): Map<Instant, SyncEnabledState>

    suspend fun setSyncEnabledState(state: SyncEnabledState)

    suspend fun setComponentVersion(version: Int)

    suspend fun getComponentVersion(): Int

}
