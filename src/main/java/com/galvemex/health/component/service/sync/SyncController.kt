package com.galvemex.health.component.service.sync

/**
 * Controls the lifecycle of a synchronization: aborting it and resetting its stored state.
 */
interface SyncController {
    /**
     * Executes a clean up of the currently pending synchronization.
     */
    suspend fun cancelPendingSync()

    /**
     * Clears the sync state and drops to its default values.
     */
    suspend fun dropSyncStateToDefault()
}
