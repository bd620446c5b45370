/*
 * Common contract for live-result managers: fetchResult yields one Result per DeviceInfo, while
 * cancel and updateTimeout let implementations drop or re-time a cached result.
 */
package com.galvemex.health.component.service.live.manager.sharedresult

import com.galvemex.health.common.Result
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.HealthValue

internal interface SharedLiveResultManager<T : HealthValue<T>, R : HealthValue<R>> {

    fun fetchResult(): Map<DeviceInfo, Result<LiveValueInternal<T>>>

    fun cancel()

    fun updateTimeout(newTimeout: Double)
}
