/*
 * Callback that receives each live update as a per-device map, so one device can fail while others
 * succeed.
 */
package com.galvemex.health.component.service.live.subscription

import com.galvemex.health.common.Result
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.log.HealthValue

interface Subscription<T : HealthValue<T>> {
    fun onNext(result: Map<DeviceInfo, Result<LiveValue<T>>>)
}
