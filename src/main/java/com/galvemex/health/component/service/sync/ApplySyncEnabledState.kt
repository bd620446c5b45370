/*
 * Applies a sync enabled state change in three steps: it sets the device-level syncing flag, saves
 * the setting, then either enables sync for each device (with or without a sequence-number read)
 * or disables it. If the work is cancelled, it logs this and stops. Either way, it then clears the
 * stored state-change job.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.health.cache.DeviceDataManager
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.component.service.sync.state.isEnabled
import com.galvemex.health.logger.logE
import java.util.concurrent.CancellationException

/** Applies the new sync enabled state and clears the pending state change job. */
internal suspend fun DataSyncServiceInternalImpl.applySyncEnabledState(
    newState: SyncEnabledState,
    isSeqNumberFetchRequired: Boolean
) {
    try {
        // The device data manager's syncing flag is set first, before the settings manager or
        // per-device storage change.
        deviceDataManager.setOperationEnabled(newState.isEnabled(), DeviceDataManager.OperationType.SYNCING)
        if (newState.isEnabled()) {
            syncSettingsManager.enableSync()
            // Reading sequence numbers contacts each device, and a device is marked enabled only
            // if its read succeeds; otherwise every known device is marked enabled at once.
            if (isSeqNumberFetchRequired) {
                enableSyncWithDataSkip()
            } else {
                enableSyncWithoutDataSkip()
            }
        } else {
            syncSettingsManager.disableSync()
            disableSync()
        }
    } catch (ex: CancellationException) {
        logE("DataSyncServiceInternal", "[SYNC] Set sync enabled state Job is canceled")
    }
    // Runs after both the normal path and the cancellation path, so the job reference is cleared
    // whichever way the change ends.
    changeSyncEnableStateJob = null
}
