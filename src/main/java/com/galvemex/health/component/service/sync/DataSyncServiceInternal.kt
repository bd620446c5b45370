package com.galvemex.health.component.service.sync

import com.galvemex.health.component.DeviceConnectionObserver

/**
 * Internal interface of the sync service.
 */
internal interface DataSyncServiceInternal : DataSyncService, DeviceConnectionObserver, SyncController {
    /**
     * Suspends until sequence numbers are synced and stored as the current ones.
     */
    suspend fun syncSeqNumbersAndSetAsCurrent()

    /**
     * Cancel all running background work.
     */
    fun dispose()
}
