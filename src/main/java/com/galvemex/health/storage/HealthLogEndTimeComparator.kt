/*
 * Orders health log items ascending by the end of their reconstructed time, using compareValues.
 */
package com.galvemex.health.storage

import com.galvemex.health.model.log.HealthLog

class HealthLogEndTimeComparator<T> : Comparator<HealthLog.Item<T>> {
    override fun compare(
        o1: HealthLog.Item<T>,
        o2: HealthLog.Item<T>
    ): Int = compareValues(o1.context.reconstructedTime.end, o2.context.reconstructedTime.end)
}
