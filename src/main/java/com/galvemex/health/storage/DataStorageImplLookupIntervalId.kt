/*
 * Returns the cached id for context.interval when present; otherwise it gets or creates the id
 * through getOrCreateIntervalId and caches it, all without opening a transaction.
 */
package com.galvemex.health.storage

import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.DeviceLogItemContext.Interval
import com.galvemex.health.utils.SimpleCache

internal suspend fun DataStorageImpl.lookupIntervalId(
    intervalsCache: SimpleCache<Interval, Long>,
    context: DeviceLogItemContext
): Long {
    intervalsCache.find(context.interval)?.let { return it }
    val id = getOrCreateIntervalId(context).toLong()
    intervalsCache.cache(context.interval, id)
    return id
}
