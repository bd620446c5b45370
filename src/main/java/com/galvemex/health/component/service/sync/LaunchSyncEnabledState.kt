/*
 * Starts applySyncEnabledState for the service as a new coroutine in the receiver scope and
 * returns its Job. It does not wait for any earlier state-change job.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.health.component.service.sync.state.SyncEnabledState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchSyncEnabledState(
    service: DataSyncServiceInternalImpl,
    newState: SyncEnabledState,
    isSeqNumberFetchRequired: Boolean
): Job =
    launch {
        service.applySyncEnabledState(newState, isSeqNumberFetchRequired)
    }
