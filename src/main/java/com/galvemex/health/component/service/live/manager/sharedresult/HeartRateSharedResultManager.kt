/*
 * Exposes a LiveHeartRateCollector's sharedResult as a manager whose input and output types are
 * the same. fetchResult reads the collector's map on each call, and cancel and updateTimeout do
 * nothing, so no caching or timeout applies here.
 */
package com.galvemex.health.component.service.live.manager.sharedresult

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.LiveHeartRateCollector
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.HeartRate

internal class HeartRateSharedResultManager(
    private val heartRateCollector: LiveHeartRateCollector
) : SharedLiveResultManager<HeartRate, HeartRate> {

    override fun fetchResult(): Map<DeviceInfo, Result<LiveValueInternal<HeartRate>>> {
        return heartRateCollector.sharedResult
    }

    override fun cancel() {
        // No-op
    }

    override fun updateTimeout(newTimeout: Double) {
        // No-op
    }
}
