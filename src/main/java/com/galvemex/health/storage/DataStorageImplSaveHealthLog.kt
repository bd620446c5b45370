/*
 * Saves every item of a health log by grouping items by context and passing each value, cast to
 * HealthValue, to saveLogItem with the caller's interval cache. Grouping keeps order within a
 * context but pulls items of the same context together. No transaction is opened here.
 */
package com.galvemex.health.storage

import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.DeviceLogItemContext.Interval
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.utils.SimpleCache

internal suspend fun DataStorageImpl.saveHealthLog(
    log: HealthLog<*>,
    intervalsCache: SimpleCache<Interval, Long>
) {
    val logItemsByContext: Map<DeviceLogItemContext, List<HealthLog.Item<*>>> =
        log.items.groupBy { it.context }
    val healthValuesByContext = logItemsByContext.mapValues { logItems ->
        logItems.value.map { it.value as HealthValue<*> }
    }

    healthValuesByContext.forEach { (context, values) ->
        values.forEach {
            saveLogItem(it, context, intervalsCache)
        }
    }
}
