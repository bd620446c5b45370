/*
 * Specializes the caching base for the case where the fetched type and the exposed type are the
 * same. fetchLiveValue calls the provider function given at construction, and mapResult hands the
 * map back unchanged.
 */
package com.galvemex.health.component.service.live.manager.sharedresult

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.manager.LiveDataStorageManager
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.HealthValue

/**
 * A [SharedLiveResultManager] that delegates the fetch via a [liveResultProvider] function.
 * The mapping between [T] and [R] is identical.
 */
internal abstract class SingleTypeSharedResultManager<T : HealthValue<T>>(
    initTimeout: Double,
    liveDataStorageManager: LiveDataStorageManager,
    private val liveResultProvider: () -> Map<DeviceInfo, Result<LiveValueInternal<T>>>
) : BaseSharedLiveResultManager<T, T>(initTimeout, liveDataStorageManager) {

    override fun fetchLiveValue(): Map<DeviceInfo, Result<LiveValueInternal<T>>> {
        // The provider is invoked on every cache miss, from inside the base class's lock.
        return liveResultProvider()
    }

    override fun mapResult(receivedResult: Map<DeviceInfo, Result<LiveValueInternal<T>>>): Map<DeviceInfo, Result<LiveValueInternal<T>>> {
        // Because the same map is returned, the map that is stored and cached is the fetched map
        // itself.
        return receivedResult
    }
}
