/*
 * Declares a suspend read of sync enabled states within an interval, keyed by Instant.
 */
package com.galvemex.health.data.reader

import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.utils.datetime.Interval
import java.time.Instant

internal interface SyncEnabledStateReader {
    suspend fun getSyncEnabledStatesWithin(interval: Interval): Map<Instant, SyncEnabledState>
}
