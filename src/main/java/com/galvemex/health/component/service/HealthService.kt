/*
 * Joins log, statistic, live-value and profile access into one service contract and adds deleting
 * all data, with any HealthError passed to a callback.
 */
package com.galvemex.health.component.service

import com.galvemex.health.component.service.live.HealthLiveValueProviding
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.log.HealthLogProviding
import com.galvemex.health.log.HealthStatisticProviding

interface HealthService : HealthLogProviding,
    HealthStatisticProviding,
    HealthLiveValueProviding,
    HealthProfileProviding {
    fun deleteAllData(completion: (HealthError?) -> Unit)
}
