package com.galvemex.health.model.breakdown

import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue

/**
 * Filters out the values of the [HealthLog] that are zero.
 */
internal fun <T : HealthValue<T>> List<HealthLog.Item<T>>.filterLogZeroValues(): List<HealthLog.Item<T>> =
    filter { healthLogItem ->
        !healthLogItem.value.isZeroValue
    }
