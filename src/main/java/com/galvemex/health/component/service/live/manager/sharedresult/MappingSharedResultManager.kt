package com.galvemex.health.component.service.live.manager.sharedresult

import com.galvemex.health.common.Result
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.HealthValue

/**
 * A [SharedLiveResultManager] with a backing manager adapting the delegating functions to the backing manager.
 * [T] a **leaf** [HealthValue]
 * [R] a **leaf** or a **composite** [HealthValue] containing [T]
 */
internal abstract class MappingSharedResultManager<T : HealthValue<T>, R : HealthValue<R>>(
    private val backingManager: SharedLiveResultManager<R, R>
) : SharedLiveResultManager<T, R> {

    /**
     * Maps on every call; the backing manager does any caching, so several mappers over one
     * backing share a single fetch.
     */
    final override fun fetchResult(): Map<DeviceInfo, Result<LiveValueInternal<T>>> {
        return mapResult(backingManager.fetchResult())
    }

    /**
     * Cancelling affects the backing manager, and therefore every other manager mapped over it.
     */
    final override fun cancel() {
        backingManager.cancel()
    }

    /**
     * Changing the timeout here changes it for every manager sharing this backing manager.
     */
    final override fun updateTimeout(newTimeout: Double) {
        backingManager.updateTimeout(newTimeout)
    }

    protected abstract fun mapResult(receivedResult: Map<DeviceInfo, Result<LiveValueInternal<R>>>): Map<DeviceInfo, Result<LiveValueInternal<T>>>
}
